/*
 * Gives names to the command-type strings that identify each kind of request, and several request
 * classes in this package use a value's exact text as their simple name. The constants hold no
 * logic. A value matters only where it is placed in a request's cmdType, which
 * BaseRequest.createSign puts at the head of the signed text, so changing a value changes the
 * signature for that command.
 */
package com.belrivo.book.net;

/**
 * Fields of an interface are implicitly public static final, and these String literals are
 * compile-time constants, so callers get the text inlined and must be recompiled when a value
 * changes.
 */
public interface CmdType {
    /**
     * 登陆命令类型
     */
    String LOGIN = "LoginRequest";
    /**
     * 设备注册命令类型
     */
    String REGISTER_DEVICE = "DeviceRequest";
    String LOGOUT = "LogoutRequest";
    /**
     * The field name is camel case and equal to its value, a style that later blocks of this
     * interface also use.
     */
    String UploadUserInfoRequest = "UploadUserInfoRequest";
    /**
     * 注册命令类型
     */
    String REGISTER_USER = "RegisterRequest";
    /**
     * Name and value diverge here: QUERY_CODE carries the text "GetVerifyCodeRequest", so
     * searching for the field name will not find the wire string.
     */
    String QUERY_CODE = "GetVerifyCodeRequest";
    /**
     * Shares the user-info wording with QueryUserInfoByGuestRequest further down, but the two
     * values are different texts.
     */
    String QUERY_USER_INFO = "QueryUserInfoRequest";
    /**
     * 刷新book bean数据
     */
    String QUERY_BOOK = "QueryBookRequest";
    /**
     * The identifiers QUERY_BOOK_HIETROY and CLEAR_BOOK_HIETROY are spelled differently from their
     * values, so search by the value when tracing the wire command.
     */
    String QUERY_BOOK_HIETROY = "QueryBookHistoryRequest";
    String CLEAR_BOOK_HIETROY = "ClearBookHistoryRequest";
    String QUERY_BOOK_SHELVES = "QueryBookShelvesRequest";
    /**
     * 查询书籍信息
     */
    String QUERY_SEARCH_BOOK = "SearchBookRequest";

    /**
     * 查询卡券列表
     */
    String QUERY_CARD_COUPON_LIST = "QueryCardCouponRequest";

    /**
     * 查询分类图书
     */
    String QUERY_CATEGORY_BOOK_LIST = "QueryBookSearchListRequest";

    /**
     * 下载书架
     */
    String DownLoadBookShelvesRequest = "DownLoadBookShelvesRequest";

    /**
     * 上传书架
     */
    String UploadBookShelvesRequest = "UploadBookShelvesRequest";
    /**
     * 快速阅读
     */
    String SRART_READ_REQUEST = "StartReadRequest";

    /**
     * 缓存书籍章节内容
     */
    String CACHE_BOOK_CHAPTER_CONTENT = "CacheBookCharpterContentRequest";
    /**
     * 查询书籍分类列表
     */
    String QUERY_CATEGORY_LIST = "QueryBookSearchCategoryRequest";

    /**
     * 查询书籍分类指定分类的页数
     */
    String QUERY_CATEGORY_LIST_PAGE = "QueryBookSearchPageRequest";

    /**
     * 查询金币商品列表
     */
    String QUERY_COIN_PRODUCT = "QueryCoinProductListRequest";

    /**
     * 查询章节列表
     */
    String QUERY_BOOK_CHAPTER_LIST = "QueryBookCharpterRequest";

    /**
     * 查询购买类型
     */
    String QUERY_PAY_MODE_LIST = "QueryPayModeListRequest";

    /**
     * The field says COUNT but the value is "QueryUserAccountRequest"; any lookup by command text
     * must use the value.
     */
    String QUERY_USER_COUNT = "QueryUserAccountRequest";

    /**
     * QUERY_ORDER_PAY_LIST resolves to "QueryCoinHistoryRequest"; the book order list is the
     * separate QUERY_ORDER_LIST below.
     */
    String QUERY_ORDER_PAY_LIST = "QueryCoinHistoryRequest";
    /**
     * 查询书籍订单列表
     */
    String QUERY_ORDER_LIST = "QueryBookOrderListRequest";

    /**
     * The value is "QueryBookCouponRequest", distinct from QUERY_CARD_COUPON_LIST, whose value is
     * "QueryCardCouponRequest".
     */
    String QUERY_ORDER_COUPON_LIST = "QueryBookCouponRequest";

    /**
     * The value "QueryExCoinHistRequest" shares no wording with the field name beyond Query.
     */
    String QUERY_ORDER_BAY_LIST = "QueryExCoinHistRequest";

    /**
     * 自动付款列表
     */
    String QUERY_AUTOPAY_LIST_REQUEST = "QueryAutoPayListRequest";

    /**
     * 购买目录
     */
    String QUERY_CHARPTER_BAY_LIST = "QueryBookChapterOrderListRequest";
    /**
     * 查询书籍内容
     */
    String QUERY_BOOK_CHAPTER_CONTENT = "QueryBookCharpterContentRequest";

    /**
     * 购买该书后续章节
     */
    String GET_MORE_BOOK_CHAPTER = "QueryBookChapterPayItemRequest";

    /**
     * 购买书籍
     */
    String PAY_BOOK_CHAPTER = "PayBookCharpterRequest";

    /**
     * 购买更多书籍
     */
    String PAY_MORE_BOOK_CHAPTER = "PayBookCharpterItemRequest";

    /**
     * 充值金币
     */
    String PAY_COIN = "PayCoinProductRequest";

    /**
     * 获取广告列表
     */
    String QUERY_ADLIST_CONTENT = "QueryBannersRequest";
    /**
     * 更新消息
     */
    String UPDATE_MESSAGE_INFO = "UpdateMsgInfoRequest";
    /**
     * 消息列表
     */
    String QUERY_MESSAGE_LIST = "QueryMsgInfoRequest";

    /**
     * 检测更新
     */
    String UPLOAD_APP_INFO = "QueryVersionRequest";
    /**
     * 用户反馈的意见
     */

    String UPLOAD_USER_BACK = "UploadFeedbackRequest";
    /**
     * 查询相关书籍
     */
    String QUERY_RELATION_DETAIL = "QueryRelationBookRequest";
    /**
     * 查询当前请求的domain的换源列表
     */
    String QUERY_BOOK_CRAWL_SITE = "QueryBookCrawlSiteRequest";

    /**
     * 获取通道列表
     */
    String QUERY_PAGE_CHANNEL = "QueryPageChannelRequest";

    /**
     * 最近热门搜索词
     */
    String QUERY_HOTSEARCHWORDS_REQUEST = "QueryHotSearchWordsRequest";

    /**
     * 查询小编分类列表
     */
    String QUERY_MASTER_CATEGORY_LIST = "QueryMasterCategoryRequest";
    /**
     * 查询门户列表
     */
    String QUERY_PORTLIST = "QueryPortletListRequest";

    /**
     * 查询门户列表详情
     */
    String QUERY_PORTLIST_DETAIL = "QueryPortletDetailRequest";

    /**
     * 查询专栏书单列表
     */
    String QUERY_SPECIAL_LIST_CHANNEL = "QuerySpecialBookListRequest";

    /**
     * 查询专栏书单列表推荐作品
     */
    String QUERY_SPECIAL_BOOK_CHANNEL = "QuerySpecialBookRecommendRequest";


    /**
     * 查询专栏书单列表详情
     */
    String QUERY_SPECIAL_LIST_DETAIL = "QuerySpecialBookListDetailRequest";

    /**
     * 查询H5页面地址
     */
    String QUERY_URL_PAGE = "QueryH5PageRequest";

    /**
     * 根据分类获取小编列表
     */
    String QUERY_MASTER_BY_CATEGORY = "QueryMasterWithCategoryRequest";

    /**
     * In this block and the next two, each constant name is identical to its string, so a field
     * can be found from the wire text and vice versa.
     */
    String DeleteActionLogCommentRequest = "DeleteActionLogCommentRequest";
    String DeleteActionLogRequest = "DeleteActionLogRequest";
    String DeleteFolderCommentRequest = "DeleteFolderCommentRequest";
    String GiveLikeActionLogCommentRequest = "GiveLikeActionLogCommentRequest";
    String GiveLikeActionLogRequest = "GiveLikeActionLogRequest";
    String GiveLikeFolderCommentRequest = "GiveLikeFolderCommentRequest";
    String GiveLikeFolderRequest = "GiveLikeFolderRequest";

    String QueryActionLogCommentRepliesRequest = "QueryActionLogCommentRepliesRequest";
    String QueryActionLogCommentsRequest = "QueryActionLogCommentsRequest";
    String QueryBookTagDictionaryListRequest = "QueryBookTagDictionaryListRequest";
    String QueryDiscoveryColumnsRequest = "QueryDiscoveryColumnsRequest";
    String QueryDiscoveryFolderPorletRequest = "QueryDiscoveryFolderPorletRequest";
    String QueryFolderCommentRepliesRequest = "QueryFolderCommentRepliesRequest";
    String QueryFolderCommentsRequest = "QueryFolderCommentsRequest";
    String QueryUserBooksRequest = "QueryUserBooksRequest";
    String QueryUserCustomizeCategoryRequest = "QueryUserCustomizeCategoryRequest";
    String QueryUserFoldersRequest = "QueryUserFoldersRequest";
    String QueryUserInterestListRequest = "QueryUserInterestListRequest";
    String QueryUserInterestRequest = "QueryUserInterestRequest";
    String QueryUserInviteParamRequest = "QueryUserInviteParamRequest";
    String QueryUserTaskRequest = "QueryUserTaskRequest";
    String RollbackUserChatRequest = "RollbackUserChatRequest";
    String UpdateUserCustomizeCategoryRequest = "UpdateUserCustomizeCategoryRequest";
    String UploadImageFileRequest = "UploadImageFileRequest";

    String PublishActionLogCommentReplyRequest = "PublishActionLogCommentReplyRequest";
    String PublishActionLogCommentRequest = "PublishActionLogCommentRequest";
    String PublishActionLogRequest = "PublishActionLogRequest";
    String PublishFolderCommentReplyRequest = "PublishFolderCommentReplyRequest";
    String PublishFolderCommentRequest = "PublishFolderCommentRequest";


    /**
     * Same name-equals-value style; this Guest value is a separate command text from
     * QUERY_USER_INFO's "QueryUserInfoRequest".
     */
    String QueryUserInfoByGuestRequest = "QueryUserInfoByGuestRequest";
    /**
     * 查询发现页动态
     */
    String QueryDiscoveryActionLogRequest = "QueryDiscoveryActionLogRequest";

    /**
     * 上传页面使用记录，即埋点操作
     */
    String UploadPageEventRequest = "UploadPageEventRequest";

   /**
     * 上传阅读书籍记录
    */
    String UploadReadEventRequest =  "UploadReadEventRequest";

    /**
     * 上传小编被点击次数
     */
    String UPLOAD_MASTER_HITS_REQUEST = "UploadMasterHitsRequest";


    /**
     * The value repeats the name exactly, including Porlet, so text comparisons must use this
     * spelling.
     */
    String QueryDiscoveryUserPorletRequest = "QueryDiscoveryUserPorletRequest";


    /**
     * 上传书架操作记录
     */
    String UPLOAD_BOOK_SHELF = "UploadShelfEventRequest";

    /**
     * 上传自动付款提交
     */
    String UPLOAD_AUTOPAY_SETTING_REQUEST = "UploadAutoPaySettingRequest";


    String QueryUserActionLogRequest = "QueryUserActionLogRequest";

    String QueryBindingByParamRequest = "QueryBindingByParamRequest";

    String BindUserInfoRequest = "BindUserInfoRequest";

    String SubscribeUserRequest = "SubscribeUserRequest";


    String QueryTodayRecommendBooksRequest = "QueryTodayRecommendBooksRequest";


    /**
     * The three ad-record constants use upper-case names whose values add SDK and Record; this one
     * sends "UploadSDKAdShowRecordRequest".
     */
    String UPLOAD_AD_SHOW_REQUEST = "UploadSDKAdShowRecordRequest";

    String UPLOAD_AD_REWARDED_REQUEST = "UploadSDKRewardedAdFinishRecordRequest";

    String UPLOAD_AD_CLICK_REQUEST = "UploadSDKAdClickRecordRequest";

    /**
     * SyncUserChatSessionListRequest and SyncUserChatListRequest differ only by Session, so a
     * one-word slip selects the other command.
     */
    String SyncUserChatSessionListRequest = "SyncUserChatSessionListRequest";

    String SendUserChatRequest = "SendUserChatRequest";

    String SyncUserChatListRequest = "SyncUserChatListRequest";

    //剪贴板邀请码
    String UploadPasteboardInviteCodeRequest = "UploadPasteboardInviteCodeRequest";


    String UploadTranslateUrlSuggestionRequest = "UploadTranslateUrlSuggestionRequest";
    /**
     * This entry and the next are the only values here that begin with Share.
     */
    String SHARE_MASTER_OUT_REQUEST = "ShareMasterOutRequest";
    /**
     * SRART_share_REQUEST mixes case, and its value "ShareBookOutRequest" differs from
     * SRART_READ_REQUEST's "StartReadRequest" despite the shared name prefix.
     */
    String SRART_share_REQUEST = "ShareBookOutRequest";


    /**
     * 查询小编书单
     */
    String QUERY_BOOKLIST_BY_MASTER = "QueryMasterBooksRequest";


}
