/*
 * Declares the remote calls as a Retrofit service interface, whose implementation Retrofit
 * generates at runtime from the annotations. Every method but one posts a single untyped @Body
 * object to the same relative path "api". Since nothing in the URL tells these operations apart,
 * what sets them apart must travel with the request object. UploadImageFileRequest alone is a
 * @Multipart post to "mapi", sending a list of MultipartBody parts. Each call returns a Flowable
 * of DataResponse wrapping the matching Body type, or Void where the call returns no payload, and
 * with the RxJava adapter the request is sent only once the Flowable is subscribed.
 */
package com.belrivo.book.net;

import com.belrivo.book.net.entity.response.book.BookCrawlSiteResponse;
import com.belrivo.book.net.entity.response.book.QueryBannersResponse;
import com.belrivo.book.net.entity.response.book.QueryBookChapterPayItemResponse;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterContentResponse;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterResponse;
import com.belrivo.book.net.entity.response.book.QueryBookCouponResponse;
import com.belrivo.book.net.entity.response.book.QueryBookHistoryResponse;
import com.belrivo.book.net.entity.response.book.QueryBookListByMasterResponse;
import com.belrivo.book.net.entity.response.book.QueryBookOrderListResponse;
import com.belrivo.book.net.entity.response.book.QueryBookResponse;
import com.belrivo.book.net.entity.response.book.QueryBookShelvesResponse;
import com.belrivo.book.net.entity.response.book.QueryCategoryListPageResponse;
import com.belrivo.book.net.entity.response.book.QueryCategorySearchPageResponse;
import com.belrivo.book.net.entity.response.book.QueryCoinProductListResponse;
import com.belrivo.book.net.entity.response.book.QueryH5PageResponse;
import com.belrivo.book.net.entity.response.book.QueryMasterCategoryListResponse;
import com.belrivo.book.net.entity.response.book.QueryMasterListByCategoryResponse;
import com.belrivo.book.net.entity.response.book.QueryPageChannelResponse;
import com.belrivo.book.net.entity.response.book.QueryPayModeListResponse;
import com.belrivo.book.net.entity.response.book.QueryPortletDetailResponse;
import com.belrivo.book.net.entity.response.book.QueryPortletListResponse;
import com.belrivo.book.net.entity.response.book.QueryRelationBookResponse;
import com.belrivo.book.net.entity.response.book.QuerySpecialBookListDetailResponse;
import com.belrivo.book.net.entity.response.book.QuerySpecialBookListResponse;
import com.belrivo.book.net.entity.response.book.QuerySpecialBookRecommendResponse;
import com.belrivo.book.net.entity.response.book.QueryVersionResponse;
import com.belrivo.book.net.entity.response.book.SearchBooResponse;
import com.belrivo.book.net.entity.response.book.ShareBookOutResponse;
import com.belrivo.book.net.entity.response.book.StartReadResponse;
import com.belrivo.book.net.entity.response.book.UploadFeedbackResponse;
import com.belrivo.book.net.entity.response.user.AutoPayListResponse;
import com.belrivo.book.net.entity.response.user.AutoPaySetResponse;
import com.belrivo.book.net.entity.response.user.HotSearchListResponse;
import com.belrivo.book.net.entity.response.user.LikeMasterResponse;
import com.belrivo.book.net.entity.response.user.LoginResponse;
import com.belrivo.book.net.entity.response.user.PayBookCharpterItemResponse;
import com.belrivo.book.net.entity.response.user.PayCoinProductResponse;
import com.belrivo.book.net.entity.response.user.QueryCardCouponResponse;
import com.belrivo.book.net.entity.response.user.QueryCoinHistoryResponse;
import com.belrivo.book.net.entity.response.user.QueryExCoinHistResponse;
import com.belrivo.book.net.entity.response.user.QueryMsgInfoResponse;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.book.net.entity.response.user.QueryUserInviteParamResponse;
import com.belrivo.book.net.entity.response.user.QueryUserTaskResponse;
import com.belrivo.book.net.entity.response.user.UserInfoResponse;
import com.belrivo.book.net.entity.response.v40.DownLoadBookShelvesResponse;
import com.belrivo.book.net.entity.response.v40.QueryActionLogCommentRepliesResponse;
import com.belrivo.book.net.entity.response.v40.QueryActionLogCommentsResponse;
import com.belrivo.book.net.entity.response.v40.QueryBookTagDictionaryListResponse;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryActionLogResponse;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryColumnsResponse;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryFolderListResponse;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryFolderPorletResponse;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryUserPorletResponse;
import com.belrivo.book.net.entity.response.v40.QueryFolderCommentRepliesResponse;
import com.belrivo.book.net.entity.response.v40.QueryFolderCommentsResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserActionLogResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserBooksResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserCustomizeCategoryResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserFoldersResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserInterestListResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserInterestResponse;
import com.belrivo.book.net.entity.response.v40.SyncUserChatListResponse;
import com.belrivo.book.net.entity.response.v40.SyncUserChatSessionListResponse;
import com.belrivo.book.net.entity.response.v40.UploadImageFileResponse;
import com.belrivo.framework.net.respnose.DataResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiManagerService {
    /**
     * -----------------公用相关API----------------------
     */
    //1.用户登陆
    @POST("api")
    Flowable<DataResponse<LoginResponse.Body>> login(@Body Object loginRequest);

    //2.获取验证码
    @POST("api")
    Flowable<DataResponse<Void>> queryCode(@Body Object loginRequest);

    //4.电子书查找搜索联想
    @POST("api")
    Flowable<DataResponse<SearchBooResponse.Body>> querySearchBookInfo(@Body Object loginRequest);

    //5.注销
    @POST("api")
    Flowable<DataResponse<Void>> logout(@Body Object loginRequest);


    /**
     * -----------------电子书相关API----------------------
     */
    //1.查询书籍详情
    @POST("api")
    Flowable<DataResponse<QueryBookResponse.Body>> queryBookRequest(@Body Object loginRequest);

    //2.查询书籍归属网站
    @POST("api")
    Flowable<DataResponse<BookCrawlSiteResponse.Body>> queryBookCrawlSiteRequest(@Body Object loginRequest);

    //3.查询章节内容
    @POST("api")
    Flowable<DataResponse<QueryBookCharpterContentResponse.Body>> QueryBookCharpterContentRequest(@Body Object loginRequest);

    //4.查询书籍章节列表
    @POST("api")
    Flowable<DataResponse<QueryBookCharpterResponse.Body>> queryBookCharpterRequest(@Body Object loginRequest);

    //5.查询 Portlet 列表
    @POST("api")
    Flowable<DataResponse<QueryPortletListResponse.Body>> QueryPortletListRequest(@Body Object loginRequest);


    //6.查询用户账户
    @POST("api")
    Flowable<DataResponse<QueryUserAccountResponse.Body>> QueryUserAccountRequestNew(@Body Object loginRequest);

    //7.查询 Portlet 的书籍列表
    @POST("api")
    Flowable<DataResponse<QueryPortletDetailResponse.Body>> QueryPortletDetailRequest(@Body Object loginRequest);

    //8.查询分类的书籍列表
    @POST("api")
    Flowable<DataResponse<QueryPortletDetailResponse.Body>> QueryCategoryBookList(@Body Object loginRequest);

    //9.查询支付类型列表
    @POST("api")
    Flowable<DataResponse<QueryPayModeListResponse.Body>> QueryPayModeListRequest(@Body Object loginRequest);

    //10.查询被人在看列表
    @POST("api")
    Flowable<DataResponse<QueryRelationBookResponse.Body>> QueryRelationBookRequest(@Body Object loginRequest);

    //11.查询 h5 页面
    @POST("api")
    Flowable<DataResponse<QueryH5PageResponse.Body>> QueryH5PageRequest(@Body Object loginRequest);

    //12.查询用户书架
    @POST("api")
    Flowable<DataResponse<QueryBookShelvesResponse.Body>> queryBookShelvesRequest(@Body Object movie);

    ///13。上传书架事件
    @POST("api")
    Flowable<DataResponse<Void>> uploadShelfEventRequest(@Body Object movie);

    //14.查询阅读记录
    @POST("api")
    Flowable<DataResponse<QueryBookHistoryResponse.Body>> queryBookHistoryRequest(@Body Object movie);

    //15.清空阅读记录
    @POST("api")
    Flowable<DataResponse<Void>> clearBookHistoryRequest(@Body Object movie);

    //16.查询充值商品列表
    @POST("api")
    Flowable<DataResponse<QueryCoinProductListResponse.Body>> QueryCoinProductListRequest(@Body Object movie);

    //17.开始阅读
    @POST("api")
    Flowable<DataResponse<StartReadResponse.Body>> StartReadRequest(@Body Object movie);

    //18.上传阅读事件
    @POST("api")
    Flowable<DataResponse<Void>> UploadReadEventResponse(@Body Object movie);

    //19.上传广告事件
    @POST("api")
    Flowable<DataResponse<Void>> UploadAdEventResponse(@Body Object movie);

    //20.查询广告列表
    @POST("api")
    Flowable<DataResponse<QueryBannersResponse.Body>> QueryAdListRequest(@Body Object movie);

    //21查询版本
    @POST("api")
    Flowable<DataResponse<QueryVersionResponse.Body>> QueryVersionRequest(@Body Object movie);

    //22.查询书籍的专题列表
    @POST("api")
    Flowable<DataResponse<QuerySpecialBookListResponse.Body>> QuerySpecialBookListResponse(@Body Object movie);

    //23.查询专题推荐
    @POST("api")
    Flowable<DataResponse<QuerySpecialBookRecommendResponse.Body>> QuerySpecialBookRecommendResponse(@Body Object movie);

    //24.查询今日推荐列表
    @POST("api")
    Flowable<DataResponse<QueryRelationBookResponse.Body>> QueryTodayRecommendBooksRequest(@Body Object movie);

    //25.查询书籍的专题列表详情
    @POST("api")
    Flowable<DataResponse<QuerySpecialBookListDetailResponse.Body>> QuerySpecialBookListDetailResponse(@Body Object movie);

    //26.上传bug或推荐
    @POST("api")
    Flowable<DataResponse<UploadFeedbackResponse.Body>> UploadFeedbackResponse(@Body Object movie);

    //27.分享书籍
    @POST("api")
    Flowable<DataResponse<ShareBookOutResponse.Body>> ShareBookOutRequest(@Body Object movie);

    //28.上传页面事件
    @POST("api")
    Flowable<DataResponse<Void>> UploadPageEventRequest(@Body Object movie);

    //29.上传粘贴板中的邀请码
    @POST("api")
    Flowable<DataResponse<Void>> UploadPasteboardInviteCodeRequest(@Body Object movie);

    //30.查询分类列表页
    @POST("api")
    Flowable<DataResponse<QueryCategoryListPageResponse.Body>> QueryCategoryListPageRequest(@Body Object movie);

    //31.上传网页翻译URL
    @POST("api")
    Flowable<DataResponse<Void>> UploadTranslateUrlSuggestionRequest(@Body Object movie);

    //32.关联用户信息
    @POST("api")
    Flowable<DataResponse<UserInfoResponse.Body>> UploadUserInfoRequest(@Body Object movie);

    //33.查询分类搜索页
    @POST("api")
    Flowable<DataResponse<QueryCategorySearchPageResponse.Body>> QueryCategorySearchListPageRequest(@Body Object movie);

    //34.按分类查询作者列表
    @POST("api")
    Flowable<DataResponse<QueryMasterListByCategoryResponse.Body>> QueryMasterListByCategory(@Body Object movie);

    //35.查询作者分类列表
    @POST("api")
    Flowable<DataResponse<QueryMasterCategoryListResponse.Body>> QueryMasterCategoryList(@Body Object movie);

    //36.查询作者的书籍列表
    @POST("api")
    Flowable<DataResponse<QueryBookListByMasterResponse.Body>> QueryBookListByMaster(@Body Object movie);

    //37.查询自动支付列表
    @POST("api")
    Flowable<DataResponse<AutoPayListResponse.Body>> autoPlayList(@Body Object movie);

    //38.查询频道分页列表
    @POST("api")
    Flowable<DataResponse<QueryPageChannelResponse.Body>> QueryPageChannelResponse(@Body Object movie);



    /**
     * -----------------支付相关API--------------
     */
    //1.充值记录
    @POST("api")
    Flowable<DataResponse<QueryCoinHistoryResponse.Body>> QueryCoinHistoryRequest(@Body Object loginRequest);

    //2.充值支付
    @POST("api")
    Flowable<DataResponse<PayCoinProductResponse.Body>> PayCoinProductRequest(@Body Object loginRequest);

    //3.设置和取消自动支付
    @POST("api")
    Flowable<DataResponse<AutoPaySetResponse.Body>> setAutoPay(@Body Object movie);


    //4.热搜
    @POST("api")
    Flowable<DataResponse<HotSearchListResponse.Body>> hotSearchList(@Body Object movie);

    //5.购买章节
    @POST("api")
    Flowable<DataResponse<PayBookCharpterItemResponse.Body>> PayBookCharpterItemRequest(@Body Object movie);

    //6.查询卡券
    @POST("api")
    Flowable<DataResponse<QueryCardCouponResponse.Body>> QueryCardCouponRequest(@Body Object movie);

    //7.优惠券
    @POST("api")
    Flowable<DataResponse<QueryBookCouponResponse.Body>> QueryBookCouponRequest(@Body Object movie);

    //8.查询章节支付项
    @POST("api")
    Flowable<DataResponse<QueryBookChapterPayItemResponse.Body>> QueryBookChapterPayItemRequest(@Body Object movie);

    //9.支付章节
    @POST("api")
    Flowable<DataResponse<Void>> PayBookCharpterResponse(@Body Object movie);

    //10。获取订单列表
    @POST("api")
    Flowable<DataResponse<QueryBookOrderListResponse.Body>> QueryBookOrderListRequest(@Body Object movie);

    /**
     * v40 相关API
     */
    //1.订阅和取消订阅
    @POST("api")
    Flowable<DataResponse<Void>> SubscribeUserRequest(@Body Object movie);

    //2.关注作者
    @POST("api")
    Flowable<DataResponse<LikeMasterResponse.Body>> LikeMaster(@Body Object movie);

    //3.下载用户书架信息
    @POST("api")
    Flowable<DataResponse<DownLoadBookShelvesResponse.Body>> DownLoadBookShelvesRequest(@Body Object movie);

    //4.上传书架信息
    @POST("api")
    Flowable<DataResponse<Void>> UploadBookShelvesRequest(@Body Object movie);

    //5.关联第三方平台账号
    @POST("api")
    Flowable<DataResponse<UserInfoResponse.Body>> BindUserInfoRequest(@Body Object movie);

    //6.验证第三方下账号是否绑定
    @POST("api")
    Flowable<DataResponse<Void>> QueryBindingByParamRequest(@Body Object movie);

    //7.查询选择兴趣列表
    @POST("api")
    Flowable<DataResponse<QueryUserInterestListResponse.Body>> QueryUserInterestListRequest(@Body Object movie);

    //8.查询用户兴趣
    @POST("api")
    Flowable<DataResponse<QueryUserInterestResponse.Body>> QueryUserInterestRequest(@Body Object movie);

    //9.查询用户信息通过游客id
    @POST("api")
    Flowable<DataResponse<LoginResponse.Body>> QueryUserInfoByGuestRequest(@Body Object movie);

    //10.查询任务
    @POST("api")
    Flowable<DataResponse<QueryUserTaskResponse.Body>> QueryUserTaskRequest(@Body Object movie);

    //11.查询兑换记录
    @POST("api")
    Flowable<DataResponse<QueryExCoinHistResponse.Body>> QueryExCoinHistRequest(@Body Object movie);

    //12.查询邀请码
    @POST("api")
    Flowable<DataResponse<QueryUserInviteParamResponse.Body>> QueryUserInviteParamRequest(@Body Object movie);

    //13.查询书籍标签字典列表
    @POST("api")
    Flowable<DataResponse<QueryBookTagDictionaryListResponse.Body>> QueryBookTagDictionaryListRequest(@Body Object movie);

    //14。查询用户自定义分类
    @POST("api")
    Flowable<DataResponse<QueryUserCustomizeCategoryResponse.Body>> QueryUserCustomizeCategoryRequest(@Body Object movie);

    //15.查询发现页用户Portlet
    @POST("api")
    Flowable<DataResponse<QueryDiscoveryUserPorletResponse.Body>> QueryDiscoveryUserPorletRequest(@Body Object movie);

    //16.查询发现页栏目
    @POST("api")
    Flowable<DataResponse<QueryDiscoveryColumnsResponse.Body>> QueryDiscoveryColumnsRequest(@Body Object movie);

    //17.查询发现页动态
    @POST("api")
    Flowable<DataResponse<QueryDiscoveryActionLogResponse.Body>> QueryDiscoveryActionLogRequest(@Body Object movie);

    //18.发布动态
    @POST("api")
    Flowable<DataResponse<Void>> PublishActionLogRequest(@Body Object movie);

    //19.删除动态
    @POST("api")
    Flowable<DataResponse<Void>> DeleteActionLogRequest(@Body Object movie);

    //20.点赞
    @POST("api")
    Flowable<DataResponse<Void>> GiveLikeActionLogRequest(@Body Object movie);

    //21.查询动态评论
    @POST("api")
    Flowable<DataResponse<QueryActionLogCommentsResponse.Body>> QueryActionLogCommentsRequest(@Body Object movie);

    //22.发表
    @POST("api")
    Flowable<DataResponse<Void>> PublishActionLogCommentRequest(@Body Object movie);

    //23.删除
    @POST("api")
    Flowable<DataResponse<Void>> DeleteActionLogCommentRequest(@Body Object movie);

    //24.点赞
    @POST("api")
    Flowable<DataResponse<Void>> GiveLikeActionLogCommentRequest(@Body Object movie);

    //25.发表回复
    @POST("api")
    Flowable<DataResponse<Void>> PublishActionLogCommentReplyRequest(@Body Object movie);

    //26.查询回复列表
    @POST("api")
    Flowable<DataResponse<QueryActionLogCommentRepliesResponse.Body>> QueryActionLogCommentRepliesRequest(@Body Object movie);

    //27.查询发现文件夹
    @POST("api")
    Flowable<DataResponse<QueryDiscoveryFolderListResponse.Body>> QueryDiscoveryFolderListRequest(@Body Object movie);

    //28.查询发现文件夹Portlet
    @POST("api")
    Flowable<DataResponse<QueryDiscoveryFolderPorletResponse.Body>> QueryDiscoveryFolderPorletRequest(@Body Object movie);

    //29.查询用户文件夹
    @POST("api")
    Flowable<DataResponse<QueryUserFoldersResponse.Body>> QueryUserFoldersRequest(@Body Object movie);

    //30.查询用户书籍
    @POST("api")
    Flowable<DataResponse<QueryUserBooksResponse.Body>> QueryUserBooksRequest(@Body Object movie);

    //31.查询用户日志
    @POST("api")
    Flowable<DataResponse<QueryUserActionLogResponse.Body>> QueryUserActionLogRequest(@Body Object movie);

    //32.更新用户自定义分类
    @POST("api")
    Flowable<DataResponse<Void>> UpdateUserCustomizeCategoryRequest(@Body Object movie);

    //33.更新消息
    @POST("api")
    Flowable<DataResponse<Void>> UpdateMsgInfoRequest(@Body Object movie);

    //34.查询消息
    @POST("api")
    Flowable<DataResponse<QueryMsgInfoResponse.Body>> QueryMsgInfoRequest(@Body Object movie);

    //35.上传图片
    @Multipart
    @POST("mapi")
    Flowable<DataResponse<UploadImageFileResponse.Body>> UploadImageFileRequest(@Part List<MultipartBody.Part> parts);

    //36.同步聊天会话列表
    @POST("api")
    Flowable<DataResponse<SyncUserChatSessionListResponse.Body>> SyncUserChatSessionListRequest(@Body Object movie);

    //37.查询聊天记录
    @POST("api")
    Flowable<DataResponse<SyncUserChatListResponse.Body>> SyncUserChatListRequest(@Body Object movie);

    //38.发送信息
    @POST("api")
    Flowable<DataResponse<Void>> SendUserChatRequest(@Body Object movie);

    //39.撤回聊天信息
    @POST("api")
    Flowable<DataResponse<Void>> RollbackUserChatRequest(@Body Object movie);

    //40: 查询文件夹评论列表
    @POST("api")
    Flowable<DataResponse<QueryFolderCommentsResponse.Body>> QueryFolderCommentsRequest(@Body Object movie);

    //41: 发布文件夹评论
    @POST("api")
    Flowable<DataResponse<Void>> PublishFolderCommentRequest(@Body Object movie);

    //42: 给文件夹评论点赞
    @POST("api")
    Flowable<DataResponse<Void>> GiveLikeFolderCommentRequest(@Body Object movie);

    //43: 删除文件夹评论
    @POST("api")
    Flowable<DataResponse<Void>> DeleteFolderCommentRequest(@Body Object movie);

    //44: 查询文件夹评论回复列表
    @POST("api")
    Flowable<DataResponse<QueryFolderCommentRepliesResponse.Body>> QueryFolderCommentRepliesRequest(@Body Object movie);

    //45: 发布文件夹评论回复
    @POST("api")
    Flowable<DataResponse<Void>> PublishFolderCommentReplyRequest(@Body Object movie);

    //46: 给文件夹点赞
    @POST("api")
    Flowable<DataResponse<Void>> GiveLikeFolderRequest(@Body Object movie);
}
