package com.galsanex.main.net;

/**
 * Command names held as strings. The interface is package-private, so these constants are visible
 * only inside com.galsanex.main.net. They are compile-time constants and get inlined where used, so
 * changing a value means rebuilding every user. Constant names and values differ in places, for
 * example UPLOAD_APP_INFO is QueryVersionRequest and REGISTER_USER is RegisterRequest. Go by the
 * value.
 */
interface CmdType {
    String QUERY_USER_INFO = "QueryUserInfoRequest";
    String UPLOAD_APP_INFO = "QueryVersionRequest";
    String REGISTER_DEVICE = "DeviceRequest";
    String REGISTER_USER = "RegisterRequest";
    String UPLOAD_BOOK_SHELF = "UploadShelfEventRequest";
    String QUERY_BOOK_SHELVES = "QueryBookShelvesRequest";
    String QUERY_MESSAGE_LIST = "QueryMsgInfoRequest";
    String UPLOAD_USER_BACK = "UploadFeedbackRequest";
    String QUERY_CODE = "GetVerifyCodeRequest";
    String QUERY_BOOK = "QueryBookRequest";
    String QUERY_URL_PAGE="QueryH5PageRequest";
    String QUERY_COIN_PRODUCT="QueryCoinProductListRequest";
    String SRART_READ_REQUEST = "StartReadRequest";
    String UploadReadEventRequest = "UploadReadEventRequest";
    String SRART_share_REQUEST = "ShareBookOutRequest";
    String QUERY_BOOK_CHAPTER_LIST = "QueryBookCharpterRequest";
    String QUERY_BOOK_CHAPTER_CONTENT = "QueryBookCharpterContentRequest";
    String CACHE_BOOK_CHAPTER_CONTENT = "CacheBookCharpterContentRequest";
    String QUERY_ORDER_LIST = "QueryBookOrderListRequest";
    String QUERY_SEARCH_BOOK = "SearchBookRequest";
    String QUERY_ORDER_COUPON_LIST = "QueryBookCouponRequest";
    String QUERY_ORDER_PAY_LIST = "QueryCoinHistoryRequest";
    String QUERY_ORDER_BAY_LIST = "QueryExCoinHistRequest";
    String QUERY_USER_COUNT = "QueryUserAccountRequest";
    String QUERY_CHARPTER_BAY_LIST = "QueryBookChapterOrderListRequest";
    String QUERY_BOOK_HIETROY = "QueryBookHistoryRequest";
    String GET_MORE_BOOK_CHAPTER = "QueryBookChapterPayItemRequest";
    /**
     * PAY_BOOK_CHAPTER and PAY_MORE_BOOK_CHAPTER are separate commands with different values.
     */
    String PAY_BOOK_CHAPTER = "PayBookCharpterRequest";
    String PAY_COIN = "PayCoinProductRequest";
    String QUERY_RELATION_DETAIL = "QueryRelationBookRequest";
    String QUERY_PORTLIST = "QueryPortletListRequest";
    String QUERY_PORTLIST_DETAIL = "QueryPortletDetailRequest";
    String QUERY_PAGE_CHANNEL= "QueryPageChannelRequest";
    String QUERY_ADLIST_CONTENT="QueryBannersRequest";
    String QUERY_SPECIAL_LIST_CHANNEL = "QuerySpecialBookListRequest";
    String QUERY_SPECIAL_BOOK_CHANNEL= "QuerySpecialBookRecommendRequest";
    String PAY_MORE_BOOK_CHAPTER = "PayBookCharpterItemRequest";
    String LOGIN= "LoginRequest";

    String QUERY_PAY_PRODUCT = "QueryPayModeListRequest";

}
