/*
 * Builds the app's server requests, one static method per call, and returns the Flowable that the
 * service gives back for each. Every method follows the same steps: create a typed request, set a
 * cmdType, fill a Body (for most user, book and payment calls the userId comes from LoginUtil),
 * call createSign on the finished body, and pass the result to the ApiManagerService that XApi
 * returns for the current base URL. Every request sent from a class outside the v40 package gets a
 * cmdType here (ad events copy theirs from the event data), and v40 requests get none. The static
 * base URL is the only state the class keeps; the user id is read again every time a request is
 * built.
 */
package com.belrivo.book.net;

import com.belrivo.book.mvp.bean.AdEventData;
import com.belrivo.book.mvp.bean.BookFeedBack;
import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.mvp.bean.PageClickEvent;
import com.belrivo.book.mvp.bean.PageDurationEvent;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfEvent;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.AppInfo;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.request.Book.AutoPayListRequest;
import com.belrivo.book.net.entity.request.Book.AutoPaySetRequest;
import com.belrivo.book.net.entity.request.Book.HistoryBookRequest;
import com.belrivo.book.net.entity.request.Book.HotSearchListRequest;
import com.belrivo.book.net.entity.request.Book.LikeMasterRequest;
import com.belrivo.book.net.entity.request.Book.PayBookCharpterItemRequest;
import com.belrivo.book.net.entity.request.Book.QueryBannersRequest;
import com.belrivo.book.net.entity.request.Book.QueryBookChapterPayItemRequest;
import com.belrivo.book.net.entity.request.Book.QueryBookContentRequest;
import com.belrivo.book.net.entity.request.Book.QueryBookCrawlSiteRequest;
import com.belrivo.book.net.entity.request.Book.QueryBookListByMasterRequest;
import com.belrivo.book.net.entity.request.Book.QueryBookRequest;
import com.belrivo.book.net.entity.request.Book.QueryCategoryBookListRequest;
import com.belrivo.book.net.entity.request.Book.QueryCategoryListPageRequest;
import com.belrivo.book.net.entity.request.Book.QueryMasterCategoryListRequest;
import com.belrivo.book.net.entity.request.Book.QueryMasterListByCategoryRequest;
import com.belrivo.book.net.entity.request.Book.QueryPageChannelRequest;
import com.belrivo.book.net.entity.request.Book.QueryPortletDetailRequest;
import com.belrivo.book.net.entity.request.Book.QueryPortletListRequest;
import com.belrivo.book.net.entity.request.Book.QuerySpecialBookListDetailRequest;
import com.belrivo.book.net.entity.request.Book.QuerySpecialBookRecommendRequest;
import com.belrivo.book.net.entity.request.Book.SearchBookRequest;
import com.belrivo.book.net.entity.request.Book.StartReadRequest;
import com.belrivo.book.net.entity.request.Book.UploadShelfEventRequest;
import com.belrivo.book.net.entity.request.user.CodeRequest;
import com.belrivo.book.net.entity.request.user.LoginRequest;
import com.belrivo.book.net.entity.request.user.LogoutRequest;
import com.belrivo.book.net.entity.request.user.PayCoinProductRequest;
import com.belrivo.book.net.entity.request.user.QueryBookCouponRequest;
import com.belrivo.book.net.entity.request.user.QueryBookOrderListRequest;
import com.belrivo.book.net.entity.request.user.QueryCardCouponRequest;
import com.belrivo.book.net.entity.request.user.QueryCoinHistoryRequest;
import com.belrivo.book.net.entity.request.user.QueryCoinProductListRequest;
import com.belrivo.book.net.entity.request.user.QueryH5PageRequest;
import com.belrivo.book.net.entity.request.user.QueryExCoinHistRequest;
import com.belrivo.book.net.entity.request.user.QueryMsgInfoRequest;
import com.belrivo.book.net.entity.request.user.QueryTodayRecommendBooksRequest;
import com.belrivo.book.net.entity.request.user.QueryUserAccountRequest;
import com.belrivo.book.net.entity.request.user.QueryUserInfoByGuestRequest;
import com.belrivo.book.net.entity.request.user.QueryUserInviteParamRequest;
import com.belrivo.book.net.entity.request.user.QueryUserTaskRequest;
import com.belrivo.book.net.entity.request.user.QueryVersionRequest;
import com.belrivo.book.net.entity.request.user.ShareBookOutRequest;
import com.belrivo.book.net.entity.request.user.UpdateMsgInfoRequest;
import com.belrivo.book.net.entity.request.user.UploadAdEventRequest;
import com.belrivo.book.net.entity.request.user.UploadFeedbackRequest;
import com.belrivo.book.net.entity.request.user.UploadPasteboardInviteCodeRequest;
import com.belrivo.book.net.entity.request.user.UploadReadEventRequest;
import com.belrivo.book.net.entity.request.v40.BindUserInfoRequest;
import com.belrivo.book.net.entity.request.v40.DeleteActionLogCommentRequest;
import com.belrivo.book.net.entity.request.v40.DeleteActionLogRequest;
import com.belrivo.book.net.entity.request.v40.DeleteFolderCommentRequest;
import com.belrivo.book.net.entity.request.v40.DownLoadBookShelvesRequest;
import com.belrivo.book.net.entity.request.v40.GiveLikeActionLogCommentRequest;
import com.belrivo.book.net.entity.request.v40.GiveLikeActionLogRequest;
import com.belrivo.book.net.entity.request.v40.GiveLikeFolderCommentRequest;
import com.belrivo.book.net.entity.request.v40.GiveLikeFolderRequest;
import com.belrivo.book.net.entity.request.v40.PublishActionLogCommentReplyRequest;
import com.belrivo.book.net.entity.request.v40.PublishActionLogCommentRequest;
import com.belrivo.book.net.entity.request.v40.PublishActionLogRequest;
import com.belrivo.book.net.entity.request.v40.PublishFolderCommentReplyRequest;
import com.belrivo.book.net.entity.request.v40.PublishFolderCommentRequest;
import com.belrivo.book.net.entity.request.v40.QueryActionLogCommentRepliesRequest;
import com.belrivo.book.net.entity.request.v40.QueryActionLogCommentsRequest;
import com.belrivo.book.net.entity.request.v40.QueryBindingByParamRequest;
import com.belrivo.book.net.entity.request.v40.QueryBookTagDictionaryListRequest;
import com.belrivo.book.net.entity.request.v40.QueryDiscoveryActionLogRequest;
import com.belrivo.book.net.entity.request.v40.QueryDiscoveryColumnsRequest;
import com.belrivo.book.net.entity.request.v40.QueryDiscoveryFolderListRequest;
import com.belrivo.book.net.entity.request.v40.QueryDiscoveryUserPorletRequest;
import com.belrivo.book.net.entity.request.v40.QueryFolderCommentRepliesRequest;
import com.belrivo.book.net.entity.request.v40.QueryFolderCommentsRequest;
import com.belrivo.book.net.entity.request.v40.QueryUserActionLogRequest;
import com.belrivo.book.net.entity.request.v40.QueryUserBooksRequest;
import com.belrivo.book.net.entity.request.v40.QueryUserCustomizeCategoryRequest;
import com.belrivo.book.net.entity.request.v40.QueryUserFoldersRequest;
import com.belrivo.book.net.entity.request.v40.QueryUserInterestListRequest;
import com.belrivo.book.net.entity.request.v40.QueryUserInterestRequest;
import com.belrivo.book.net.entity.request.v40.SendUserChatRequest;
import com.belrivo.book.net.entity.request.v40.SubscribeUserRequest;
import com.belrivo.book.net.entity.request.v40.SyncUserChatListRequest;
import com.belrivo.book.net.entity.request.v40.SyncUserChatSessionListRequest;
import com.belrivo.book.net.entity.request.v40.UpdateUserCustomizeCategoryRequest;
import com.belrivo.book.net.entity.request.v40.UploadBookShelvesRequest;
import com.belrivo.book.net.entity.request.v40.UploadImageFileRequest;
import com.belrivo.book.net.entity.request.v40.UploadPageEventRequest;
import com.belrivo.book.net.entity.request.v40.UploadUserInfoRequest;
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
import com.belrivo.book.net.entity.response.book.QueryCategoryListPageResponse;
import com.belrivo.book.net.entity.response.book.QueryCategorySearchPageResponse;
import com.belrivo.book.net.entity.response.book.QueryCoinProductListResponse;
import com.belrivo.book.net.entity.response.book.QueryH5PageResponse;
import com.belrivo.book.net.entity.response.book.QueryMasterCategoryListResponse;
import com.belrivo.book.net.entity.response.book.QueryMasterListByCategoryResponse;
import com.belrivo.book.net.entity.response.book.QueryPageChannelResponse;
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
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.JsonUtils;
import com.panghaha.it.testchatdemo.bean.ChatBean;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * ApiManagerService 的静态入口：每个方法组装请求（cmdType、body、签名），返回服务的 Flowable。
 * 服务器地址是设置项：系统属性 book.server 优先，否则用 setBaseUrl 设置的值（BookApplication 启动时从资源读取）。
 */
public class ApiMangerClient {

    /**
     * This is the only mutable state in the class; a new value affects requests built afterwards,
     * not Flowables that have already been returned.
     */
    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        // getProperty falls back to baseUrl only when book.server is unset, so one of the two must
        // be non-null before the first request, because endsWith is called on the result.
        String url = System.getProperty("book.server", baseUrl);
        // Makes sure the URL ends with a slash: "srv/api" becomes "srv/api/", and "srv/api/" is
        // returned unchanged.
        return url.endsWith("/") ? url : url + "/";
    }

    private static ApiManagerService getService() {
        // Called once per request with the base URL as it is at that moment, so a changed property
        // or a new setBaseUrl value reaches the next request that is built.
        return XApi.get(getBaseUrl(), ApiManagerService.class);
    }

    private static String getUserId() {
        // Called while the request is being built, so the id sent is the one LoginUtil holds when
        // the public method runs, not when the returned Flowable is later subscribed.
        return LoginUtil.getInstance().getUserId();
    }

    /*-----------------用户相关----------------------*/

    public static Flowable<DataResponse<LoginResponse.Body>> login(String userId, UserInfo userInfo) {
        // Unlike most user calls, the user id comes from the caller and not from LoginUtil. The
        // body also carries the app's package and version info from getAppInfo and the given
        // UserInfo.
        LoginRequest request = new LoginRequest();
        request.cmdType = CmdType.LOGIN;
        request.body = request.new Body();
        request.body.userId = userId;
        request.body.appInfo = getAppInfo();
        request.body.userInfo = userInfo;
        request.createSign(request.body);
        return getService().login(request);
    }

    private static AppInfo getAppInfo() {
        // Always returns an AppInfo with at least the package name set, so building a login
        // request does not depend on the package lookup succeeding.
        AppInfo appInfo = new AppInfo();
        Context context = BookApplication.getInstance();
        appInfo.setAppPackageName(context.getPackageName());
        try {
            // Flags 0 asks for the basic PackageInfo only, which is enough for versionName and
            // versionCode.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.setAppVersionName(info.versionName);
            // versionCode is an int and is sent as its decimal string, so 42 goes out as "42".
            appInfo.setAppVersionCode(String.valueOf(info.versionCode));
        } catch (Exception e) {
            // 取不到包信息时只发送包名
        }
        // If getPackageInfo throws, the empty catch leaves version name and code unset and this
        // still returns the object with just the package name.
        return appInfo;
    }

    public static Flowable<DataResponse<Void>> queryCode(String mobile) {
        // Carries only the mobile number; no userId is set on this body.
        CodeRequest request = new CodeRequest();
        request.cmdType = CmdType.QUERY_CODE;
        request.body = request.new Body();
        request.body.mobile = mobile;
        request.createSign(request.body);
        return getService().queryCode(request);
    }

    public static Flowable<DataResponse<Void>> logout() {
        // Apart from the signature, the body is empty: no user id is set here.
        LogoutRequest request = new LogoutRequest();
        request.cmdType = CmdType.LOGOUT;
        request.body = request.new Body();
        request.createSign(request.body);
        return getService().logout(request);
    }

    public static Flowable<DataResponse<QueryUserAccountResponse.Body>> QueryUserAccountRequestNew() {
        QueryUserAccountRequest request = new QueryUserAccountRequest();
        request.cmdType = CmdType.QUERY_USER_COUNT;
        request.body = request.new Body();
        // Only the current user's id is sent; the account data comes back in the response body.
        request.body.userId = getUserId();
        request.createSign(request.body);
        return getService().QueryUserAccountRequestNew(request);
    }

    public static Flowable<DataResponse<UserInfoResponse.Body>> UploadUserInfoRequest(UserInfo userInfo) {
        // A v40 request: no cmdType and no userId are set here, and the whole UserInfo object is
        // the body content.
        UploadUserInfoRequest request = new UploadUserInfoRequest();
        request.body = request.new Body();
        request.body.userInfo = userInfo;
        request.createSign(request.body);
        return getService().UploadUserInfoRequest(request);
    }

    public static Flowable<DataResponse<UserInfoResponse.Body>> BindUserInfoRequest(UserInfo userInfo) {
        // Same shape as UploadUserInfoRequest (UserInfo as the only field, no cmdType), but built
        // from a separate request class and sent through its own service method.
        BindUserInfoRequest request = new BindUserInfoRequest();
        request.body = request.new Body();
        request.body.userInfo = userInfo;
        request.createSign(request.body);
        return getService().BindUserInfoRequest(request);
    }

    /**
     * 查询第三方账号（或手机号）是否已被绑定
     */
    public static Flowable<DataResponse<Void>> QueryBindingByParamRequest(UserInfo userInfo) {
        QueryBindingByParamRequest request = new QueryBindingByParamRequest();
        request.body = request.new Body();
        // Chooses the id to check from the login type: "qq" sends getQq, "weixin" sends getOpenid,
        // and any other value, null included, is replaced by "mobile" with getMobile. For example
        // a login type of "phone" goes out as type "mobile" with the phone number. equals is
        // called on the literal, so a null type does not throw.
        String type = userInfo.getLogintype();
        if ("qq".equals(type)) {
            request.body.id = userInfo.getQq();
        } else if ("weixin".equals(type)) {
            request.body.id = userInfo.getOpenid();
        } else {
            type = "mobile";
            request.body.id = userInfo.getMobile();
        }
        request.body.type = type;
        // unionid is copied for every type, "mobile" included, and may be null.
        request.body.unionid = userInfo.getUnionid();
        request.createSign(request.body);
        return getService().QueryBindingByParamRequest(request);
    }

    public static Flowable<DataResponse<LoginResponse.Body>> QueryUserInfoByGuestRequest(String inviteCode) {
        // Sends only the invite code, with no user id, and returns the same response body type as
        // login.
        QueryUserInfoByGuestRequest request = new QueryUserInfoByGuestRequest();
        request.cmdType = CmdType.QueryUserInfoByGuestRequest;
        request.body = request.new Body();
        request.body.inviteCode = inviteCode;
        request.createSign(request.body);
        return getService().QueryUserInfoByGuestRequest(request);
    }

    public static Flowable<DataResponse<QueryUserInviteParamResponse.Body>> QueryUserInviteParamRequest() {
        QueryUserInviteParamRequest request = new QueryUserInviteParamRequest();
        request.cmdType = CmdType.QueryUserInviteParamRequest;
        request.body = request.new Body();
        // Only the current user's id is sent; the invite parameters come back in the response.
        request.body.userId = getUserId();
        request.createSign(request.body);
        return getService().QueryUserInviteParamRequest(request);
    }

    public static Flowable<DataResponse<Void>> UploadPasteboardInviteCodeRequest(String inviteCode, String inviteUserId) {
        // Sends the given invite code and inviting user id together with the current user's id
        // from LoginUtil.
        UploadPasteboardInviteCodeRequest request = new UploadPasteboardInviteCodeRequest();
        request.cmdType = CmdType.UploadPasteboardInviteCodeRequest;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.inviteCode = inviteCode;
        request.body.inviteUserId = inviteUserId;
        request.createSign(request.body);
        return getService().UploadPasteboardInviteCodeRequest(request);
    }

    /**
     * 任务列表；请求体只有 userId，type 不上传
     */
    public static Flowable<DataResponse<QueryUserTaskResponse.Body>> QueryUserTaskRequest(int type) {
        QueryUserTaskRequest request = new QueryUserTaskRequest();
        request.cmdType = CmdType.QueryUserTaskRequest;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.createSign(request.body);
        return getService().QueryUserTaskRequest(request);
    }

    public static Flowable<DataResponse<QueryRelationBookResponse.Body>> QueryTodayRecommendBooksRequest(int pageSize) {
        // pageSize is passed through as given, and no page number is set in this method.
        QueryTodayRecommendBooksRequest request = new QueryTodayRecommendBooksRequest();
        request.cmdType = CmdType.QueryTodayRecommendBooksRequest;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryTodayRecommendBooksRequest(request);
    }

    public static Flowable<DataResponse<QueryMsgInfoResponse.Body>> QueryMsgInfoRequest(int pageNo) {
        // Paged by pageNo only; this method sets no page size.
        QueryMsgInfoRequest request = new QueryMsgInfoRequest();
        request.cmdType = CmdType.QUERY_MESSAGE_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryMsgInfoRequest(request);
    }

    public static Flowable<DataResponse<QueryExCoinHistResponse.Body>> QueryExCoinHistRequest(int pageNo) {
        // Uses the cmdType QUERY_ORDER_BAY_LIST, a different constant from the
        // QUERY_ORDER_PAY_LIST used by QueryCoinHistoryRequest further down; keep the two apart
        // when changing either.
        QueryExCoinHistRequest request = new QueryExCoinHistRequest();
        request.cmdType = CmdType.QUERY_ORDER_BAY_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryExCoinHistRequest(request);
    }

    public static Flowable<DataResponse<Void>> UpdateMsgInfoRequest(String msgId, String operType) {
        // msgId and operType are passed through as strings; this class does not check operType or
        // give it a meaning.
        UpdateMsgInfoRequest request = new UpdateMsgInfoRequest();
        request.cmdType = CmdType.UPDATE_MESSAGE_INFO;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.msgId = msgId;
        request.body.operType = operType;
        request.createSign(request.body);
        return getService().UpdateMsgInfoRequest(request);
    }

    public static Flowable<DataResponse<UploadFeedbackResponse.Body>> UploadFeedbackRequest(BookFeedBack data) {
        // The BookFeedBack object goes into the body's data field unchanged; the service method
        // called is named UploadFeedbackResponse.
        UploadFeedbackRequest request = new UploadFeedbackRequest();
        request.cmdType = CmdType.UPLOAD_USER_BACK;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.data = data;
        request.createSign(request.body);
        return getService().UploadFeedbackResponse(request);
    }

    public static Flowable<DataResponse<QueryH5PageResponse.Body>> QueryH5PageRequest(String pageName, String pageUrl) {
        // Sends both the page name and the page URL, along with the current user id.
        QueryH5PageRequest request = new QueryH5PageRequest();
        request.cmdType = CmdType.QUERY_URL_PAGE;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageName = pageName;
        request.body.pageUrl = pageUrl;
        request.createSign(request.body);
        return getService().QueryH5PageRequest(request);
    }

    public static Flowable<DataResponse<QueryVersionResponse.Body>> QueryVersionRequest() {
        // Sent with the UPLOAD_APP_INFO cmdType, and the body holds only the user id.
        QueryVersionRequest request = new QueryVersionRequest();
        request.cmdType = CmdType.UPLOAD_APP_INFO;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.createSign(request.body);
        return getService().QueryVersionRequest(request);
    }

    /*-----------------书架----------------------*/

    public static Flowable<DataResponse<DownLoadBookShelvesResponse.Body>> DownLoadBookShelvesRequest(Long userId) {
        // The caller chooses whose shelf to download by passing a Long id; LoginUtil is not
        // consulted here.
        DownLoadBookShelvesRequest request = new DownLoadBookShelvesRequest();
        request.body = request.new Body();
        request.body.userId = userId;
        request.createSign(request.body);
        return getService().DownLoadBookShelvesRequest(request);
    }

    public static Flowable<DataResponse<Void>> UploadBookShelvesRequest(int action, List<ShelfBook> books, List<ShelfFolder> dirs, long timestamp) {
        // Sends the action code, the book and folder lists and the timestamp exactly as given. The
        // lists are stored in the body by reference, not copied.
        UploadBookShelvesRequest request = new UploadBookShelvesRequest();
        request.body = request.new Body();
        request.body.action = action;
        request.body.books = books;
        request.body.dirs = dirs;
        request.body.timestamp = timestamp;
        request.createSign(request.body);
        return getService().UploadBookShelvesRequest(request);
    }

    /**
     * 书架事件：event 为 "Shelf"，eventKey 为动作（ChannelType.ADD / DELETE / Move）
     */
    public static Flowable<DataResponse<Void>> UploadShelfEventRequest(ShelfEvent event, String action) {
        UploadShelfEventRequest request = new UploadShelfEventRequest();
        // The ShelfEvent object is also attached in full as data next to the event name and key.
        request.cmdType = CmdType.UPLOAD_BOOK_SHELF;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.event = "Shelf";
        request.body.eventKey = action;
        request.body.data = event;
        request.createSign(request.body);
        return getService().uploadShelfEventRequest(request);
    }

    /**
     * 用户的收藏夹：按 dircode、userdirid、userId 或 dirid 查询，未用的参数传 null
     */
    public static Flowable<DataResponse<QueryUserFoldersResponse.Body>> QueryUserFoldersRequest(String dircode, Long userdirid, Long userId, Long dirid) {
        QueryUserFoldersRequest request = new QueryUserFoldersRequest();
        request.body = request.new Body();
        request.body.dircode = dircode;
        request.body.userdirid = userdirid;
        request.body.userId = userId;
        request.body.dirid = dirid;
        // All four lookup fields are sent, null ones included; this method does not check which
        // combination is filled in.
        request.createSign(request.body);
        return getService().QueryUserFoldersRequest(request);
    }

    public static Flowable<DataResponse<QueryUserBooksResponse.Body>> QueryUserBooksRequest(Long userId, Long userdirid, int pageNo, int pageSize) {
        // Pages one folder's books by userId and userdirid, with pageNo and pageSize from the
        // caller.
        QueryUserBooksRequest request = new QueryUserBooksRequest();
        request.body = request.new Body();
        request.body.userId = userId;
        request.body.userdirid = userdirid;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryUserBooksRequest(request);
    }

    public static Flowable<DataResponse<QueryBookTagDictionaryListResponse.Body>> QueryBookTagDictionaryListRequest(Integer category) {
        // category is a nullable Integer and is sent as given.
        QueryBookTagDictionaryListRequest request = new QueryBookTagDictionaryListRequest();
        request.body = request.new Body();
        request.body.category = category;
        request.createSign(request.body);
        return getService().QueryBookTagDictionaryListRequest(request);
    }

    /*-----------------书城----------------------*/

    public static Flowable<DataResponse<QueryPageChannelResponse.Body>> queryPageChannelListRequestNew(String menu) {
        // portal is always the constant ChannelType.PORTAL_TYPE; only menu varies from call to
        // call.
        QueryPageChannelRequest request = new QueryPageChannelRequest();
        request.cmdType = CmdType.QUERY_PAGE_CHANNEL;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.menu = menu;
        request.body.portal = ChannelType.PORTAL_TYPE;
        request.createSign(request.body);
        return getService().QueryPageChannelResponse(request);
    }

    public static Flowable<DataResponse<QueryPortletListResponse.Body>> QueryPortletListRequest(Integer channelId) {
        // channelId is a nullable Integer and is sent as given.
        QueryPortletListRequest request = new QueryPortletListRequest();
        request.cmdType = CmdType.QUERY_PORTLIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.channelId = channelId;
        request.createSign(request.body);
        return getService().QueryPortletListRequest(request);
    }

    public static Flowable<DataResponse<QueryPortletDetailResponse.Body>> QueryPortletDetailRequest(int portletId, int pageNo) {
        // portletId and pageNo are primitive ints, so both always carry a value.
        QueryPortletDetailRequest request = new QueryPortletDetailRequest();
        request.cmdType = CmdType.QUERY_PORTLIST_DETAIL;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.portletId = portletId;
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryPortletDetailRequest(request);
    }

    /**
     * 书库一级页面（频道、栏目、分类）
     */
    public static Flowable<DataResponse<QueryCategoryListPageResponse.Body>> QueryCategoryListPage() {
        // Sends only the user id; parentCid stays unset, unlike in QueryCategoryList below, which
        // reuses this request class.
        QueryCategoryListPageRequest request = new QueryCategoryListPageRequest();
        request.cmdType = CmdType.QUERY_CATEGORY_LIST_PAGE;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.createSign(request.body);
        return getService().QueryCategoryListPageRequest(request);
    }

    /**
     * 某个分类下的子分类
     */
    public static Flowable<DataResponse<QueryCategorySearchPageResponse.Body>> QueryCategoryList(String parentCid) {
        // Reuses the first-level page request class with another cmdType and adds parentCid; the
        // result is read as a QueryCategorySearchPageResponse through the service method
        // QueryCategorySearchListPageRequest.
        QueryCategoryListPageRequest request = new QueryCategoryListPageRequest();
        request.cmdType = CmdType.QUERY_CATEGORY_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.parentCid = parentCid;
        request.createSign(request.body);
        return getService().QueryCategorySearchListPageRequest(request);
    }

    /**
     * 分类书籍列表；categoryId 为 -1 时不限分类，status 为空时不限连载状态
     */
    public static Flowable<DataResponse<QueryPortletDetailResponse.Body>> QueryCategoryBookList(Integer channelId, Integer categoryId, Integer parentCategoryId, String status, Integer pageNo) {
        QueryCategoryBookListRequest request = new QueryCategoryBookListRequest();
        request.cmdType = CmdType.QUERY_CATEGORY_BOOK_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.channelId = channelId;
        request.body.categoryIds = new ArrayList<>();
        // Each of the three filters becomes a one-element list or stays an empty list, never null.
        // Example: categoryId -1, parentCategoryId 5 and status "" give categoryIds [],
        // parentCategoryIds ["5"] and fullflag []; categoryId 12 with status "1" gives ["12"] and
        // ["1"]. A null categoryId is treated like -1.
        if (categoryId != null && categoryId != -1) {
            request.body.categoryIds.add(String.valueOf(categoryId));
        }
        request.body.parentCategoryIds = new ArrayList<>();
        // Only null skips the parent filter; unlike categoryId, a value of -1 here is sent as
        // "-1".
        if (parentCategoryId != null) {
            request.body.parentCategoryIds.add(String.valueOf(parentCategoryId));
        }
        request.body.fullflag = new ArrayList<>();
        if (status != null && status.length() > 0) {
            request.body.fullflag.add(status);
        }
        // pageNo is a nullable Integer and is passed through without a default.
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryCategoryBookList(request);
    }

    public static Flowable<DataResponse<QuerySpecialBookListResponse.Body>> QuerySpecialBookListRequest(int pageNo) {
        // 书单列表没有单独的请求类，请求体与专题推荐相同（pageNo、pageSize、userId）
        QuerySpecialBookRecommendRequest request = new QuerySpecialBookRecommendRequest();
        request.cmdType = CmdType.QUERY_SPECIAL_LIST_CHANNEL;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        // Same request class as QuerySpecialBookRecommendRequest; only the cmdType and the service
        // method, QuerySpecialBookListResponse, tell the two calls apart.
        return getService().QuerySpecialBookListResponse(request);
    }

    public static Flowable<DataResponse<QuerySpecialBookListDetailResponse.Body>> QuerySpecialBookListDetailRequest(int pageNo, String booklistid) {
        // booklistid chooses which book list to page through, with pageNo from the caller.
        QuerySpecialBookListDetailRequest request = new QuerySpecialBookListDetailRequest();
        request.cmdType = CmdType.QUERY_SPECIAL_LIST_DETAIL;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.booklistid = booklistid;
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QuerySpecialBookListDetailResponse(request);
    }

    public static Flowable<DataResponse<QuerySpecialBookRecommendResponse.Body>> QuerySpecialBookRecommendRequest(int pageNo) {
        // Same request class and fields as QuerySpecialBookListRequest but with the cmdType
        // QUERY_SPECIAL_BOOK_CHANNEL and its own response type.
        QuerySpecialBookRecommendRequest request = new QuerySpecialBookRecommendRequest();
        request.cmdType = CmdType.QUERY_SPECIAL_BOOK_CHANNEL;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QuerySpecialBookRecommendResponse(request);
    }

    public static Flowable<DataResponse<QueryMasterCategoryListResponse.Body>> QueryMasterCategoryList() {
        // Only the user id is sent.
        QueryMasterCategoryListRequest request = new QueryMasterCategoryListRequest();
        request.cmdType = CmdType.QUERY_MASTER_CATEGORY_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.createSign(request.body);
        return getService().QueryMasterCategoryList(request);
    }

    public static Flowable<DataResponse<QueryMasterListByCategoryResponse.Body>> QueryMasterListByCategory(Integer categoryId, int pageNo) {
        QueryMasterListByCategoryRequest request = new QueryMasterListByCategoryRequest();
        request.cmdType = CmdType.QUERY_MASTER_BY_CATEGORY;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.categoryId = categoryId;
        request.body.pageNo = pageNo;
        // The page size is fixed at 20 here, while pageNo comes from the caller.
        request.body.pageSize = 20;
        request.createSign(request.body);
        return getService().QueryMasterListByCategory(request);
    }

    public static Flowable<DataResponse<QueryBookListByMasterResponse.Body>> QueryBookListByMaster(String masterId, int pageNo) {
        // masterId is a string passed through unchanged, with pageNo from the caller.
        QueryBookListByMasterRequest request = new QueryBookListByMasterRequest();
        request.cmdType = CmdType.QUERY_BOOKLIST_BY_MASTER;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.masterId = masterId;
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryBookListByMaster(request);
    }

    /**
     * 给小编点赞
     */
    public static Flowable<DataResponse<LikeMasterResponse.Body>> LikeMaster(String masterId) {
        // Shares createMasterRequest and the LikeMaster service method with masterShare; the
        // cmdType passed in is the only difference.
        return getService().LikeMaster(createMasterRequest(CmdType.UPLOAD_MASTER_HITS_REQUEST, masterId));
    }

    /**
     * 分享小编，返回分享内容
     */
    public static Flowable<DataResponse<LikeMasterResponse.Body>> masterShare(String masterId) {
        // Uses the same service method and response type as a like; only
        // UPLOAD_MASTER_HITS_REQUEST versus SHARE_MASTER_OUT_REQUEST differs in what is sent.
        return getService().LikeMaster(createMasterRequest(CmdType.SHARE_MASTER_OUT_REQUEST, masterId));
    }

    /**
     * Returns a request that is already signed, so callers pass it straight to the service; a
     * field changed after this returns would not have been there when createSign ran.
     */
    private static LikeMasterRequest createMasterRequest(String cmdType, String masterId) {
        LikeMasterRequest request = new LikeMasterRequest();
        request.cmdType = cmdType;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.masterId = masterId;
        request.createSign(request.body);
        return request;
    }

    public static Flowable<DataResponse<QueryBannersResponse.Body>> queryadListRequest(Integer type) {
        // type is a nullable Integer and is sent as given.
        QueryBannersRequest request = new QueryBannersRequest();
        request.cmdType = CmdType.QUERY_ADLIST_CONTENT;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.type = type;
        request.createSign(request.body);
        return getService().QueryAdListRequest(request);
    }

    /*-----------------搜索----------------------*/

    public static Flowable<DataResponse<HotSearchListResponse.Body>> hotSearchList() {
        // Only the user id is sent.
        HotSearchListRequest request = new HotSearchListRequest();
        request.cmdType = CmdType.QUERY_HOTSEARCHWORDS_REQUEST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.createSign(request.body);
        return getService().hotSearchList(request);
    }

    /**
     * The keyword goes into the body field Keyv, and flag is sent unchanged.
     */
    public static Flowable<DataResponse<SearchBooResponse.Body>> querySearchBookInfo(String keyword, int flag) {
        SearchBookRequest request = new SearchBookRequest();
        request.cmdType = CmdType.QUERY_SEARCH_BOOK;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.Keyv = keyword;
        request.body.flag = flag;
        request.createSign(request.body);
        return getService().querySearchBookInfo(request);
    }

    /*-----------------书籍、章节、阅读----------------------*/

    public static Flowable<DataResponse<QueryBookResponse.Body>> queryBookRequest(String bookid) {
        // Sends only bookid and user id; the paging and order fields of this shared request class
        // stay unset.
        QueryBookRequest request = new QueryBookRequest();
        request.cmdType = CmdType.QUERY_BOOK;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.createSign(request.body);
        return getService().queryBookRequest(request);
    }

    public static Flowable<DataResponse<QueryBookCharpterResponse.Body>> queryBookCharpterRequest(String bookid, int pageNo, int pageSize, String order) {
        // Reuses QueryBookRequest and adds paging and order to bookid; queryBookRequest and
        // QueryRelationBookRequest leave those extra fields unset.
        QueryBookRequest request = new QueryBookRequest();
        request.cmdType = CmdType.QUERY_BOOK_CHAPTER_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        // order is a string passed through unchanged; this class does not check its value.
        request.body.order = order;
        request.createSign(request.body);
        return getService().queryBookCharpterRequest(request);
    }

    /**
     * 相关书籍：没有单独的请求类，用书籍请求（bookid、userId）
     */
    public static Flowable<DataResponse<QueryRelationBookResponse.Body>> QueryRelationBookRequest(String bookid) {
        // Same fields as queryBookRequest (bookid and user id); only the cmdType
        // QUERY_RELATION_DETAIL and the service method differ.
        QueryBookRequest request = new QueryBookRequest();
        request.cmdType = CmdType.QUERY_RELATION_DETAIL;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.createSign(request.body);
        return getService().QueryRelationBookRequest(request);
    }

    public static Flowable<DataResponse<StartReadResponse.Body>> startReadRequest(String bookid) {
        // Sends bookid and user id under the cmdType SRART_READ_REQUEST.
        StartReadRequest request = new StartReadRequest();
        request.cmdType = CmdType.SRART_READ_REQUEST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.createSign(request.body);
        return getService().StartReadRequest(request);
    }

    /**
     * 正在阅读的章节内容
     */
    public static Flowable<DataResponse<QueryBookCharpterContentResponse.Body>> QueryBookCharpterContentRequest(String chapterid, String bookid) {
        // This and cacheBookCharpterContentRequest call the same service method and read the same
        // response type; only the cmdType differs.
        return getService().QueryBookCharpterContentRequest(createContentRequest(CmdType.QUERY_BOOK_CHAPTER_CONTENT, chapterid, bookid));
    }

    /**
     * 预先缓存的章节内容
     */
    public static Flowable<DataResponse<QueryBookCharpterContentResponse.Body>> cacheBookCharpterContentRequest(String chapterid, String bookid) {
        return getService().QueryBookCharpterContentRequest(createContentRequest(CmdType.CACHE_BOOK_CHAPTER_CONTENT, chapterid, bookid));
    }

    /**
     * Parameters are chapterid and then bookid, the reverse of QueryBookChapterPayItemRequest;
     * both are strings, so swapping them still compiles and sends the ids in the wrong fields.
     */
    private static QueryBookContentRequest createContentRequest(String cmdType, String chapterid, String bookid) {
        QueryBookContentRequest request = new QueryBookContentRequest();
        request.cmdType = cmdType;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.body.chapterid = chapterid;
        request.createSign(request.body);
        return request;
    }

    public static Flowable<DataResponse<Void>> UploadReadEventRequest(PageClickEvent event) {
        // event must be non-null, because its getters are called. Its event and eventKey are
        // copied to the top level of the body and the whole object is also sent as data, so those
        // two values travel twice.
        UploadReadEventRequest request = new UploadReadEventRequest();
        request.cmdType = CmdType.UploadReadEventRequest;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.event = event.getEvent();
        request.body.eventKey = event.getEventKey();
        request.body.data = event;
        request.createSign(request.body);
        return getService().UploadReadEventResponse(request);
    }

    public static Flowable<DataResponse<ShareBookOutResponse.Body>> ShareBookOutRequest(String bookid) {
        // Shorthand that sends a null contenttype.
        return ShareBookOutRequest(bookid, null);
    }

    public static Flowable<DataResponse<ShareBookOutResponse.Body>> ShareBookOutRequest(String bookid, String contenttype) {
        // contenttype may be null, as the one-argument overload passes; it is sent as given.
        ShareBookOutRequest request = new ShareBookOutRequest();
        request.cmdType = CmdType.SRART_share_REQUEST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.body.contenttype = contenttype;
        request.createSign(request.body);
        return getService().ShareBookOutRequest(request);
    }

    public static Flowable<DataResponse<BookCrawlSiteResponse.Body>> queryBookCrawlSiteRequest(String domain) {
        // domain is a string passed through unchanged.
        QueryBookCrawlSiteRequest request = new QueryBookCrawlSiteRequest();
        request.cmdType = CmdType.QUERY_BOOK_CRAWL_SITE;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.domain = domain;
        request.createSign(request.body);
        return getService().queryBookCrawlSiteRequest(request);
    }

    public static Flowable<DataResponse<QueryBookHistoryResponse.Body>> QueryBookHistoryRequest() {
        // Query and clear share createHistoryRequest and send identical bodies; only the cmdType
        // and the service method differ.
        return getService().queryBookHistoryRequest(createHistoryRequest(CmdType.QUERY_BOOK_HIETROY));
    }

    public static Flowable<DataResponse<Void>> ClearBookHistoryRequest() {
        return getService().clearBookHistoryRequest(createHistoryRequest(CmdType.CLEAR_BOOK_HIETROY));
    }

    /**
     * Builds and signs a request that holds only the current user id, under whichever cmdType is
     * passed in.
     */
    private static HistoryBookRequest createHistoryRequest(String cmdType) {
        HistoryBookRequest request = new HistoryBookRequest();
        request.cmdType = cmdType;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.createSign(request.body);
        return request;
    }

    /*-----------------支付----------------------*/

    public static Flowable<DataResponse<QueryBookChapterPayItemResponse.Body>> QueryBookChapterPayItemRequest(String bookid, String chapterid) {
        // Parameter order here is bookid then chapterid, the reverse of
        // QueryBookCharpterContentRequest.
        QueryBookChapterPayItemRequest request = new QueryBookChapterPayItemRequest();
        request.cmdType = CmdType.GET_MORE_BOOK_CHAPTER;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.body.chapterid = chapterid;
        request.createSign(request.body);
        return getService().QueryBookChapterPayItemRequest(request);
    }

    public static Flowable<DataResponse<PayBookCharpterItemResponse.Body>> PayBookCharpterItemRequest(String bookid, String chapterid, String itemid) {
        // bookid, chapterid and itemid are all strings passed through unchanged, with the user id
        // from LoginUtil.
        PayBookCharpterItemRequest request = new PayBookCharpterItemRequest();
        request.cmdType = CmdType.PAY_MORE_BOOK_CHAPTER;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookid = bookid;
        request.body.chapterid = chapterid;
        request.body.itemid = itemid;
        request.createSign(request.body);
        return getService().PayBookCharpterItemRequest(request);
    }

    /**
     * autoPay is a string passed through; this method does not limit its values.
     */
    public static Flowable<DataResponse<AutoPaySetResponse.Body>> setAutoPay(String bookId, String autoPay) {
        AutoPaySetRequest request = new AutoPaySetRequest();
        request.cmdType = CmdType.UPLOAD_AUTOPAY_SETTING_REQUEST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.bookId = bookId;
        request.body.autoPay = autoPay;
        request.createSign(request.body);
        return getService().setAutoPay(request);
    }

    public static Flowable<DataResponse<AutoPayListResponse.Body>> autoPlayList(int pageNum, String autoPay) {
        AutoPayListRequest request = new AutoPayListRequest();
        request.cmdType = CmdType.QUERY_AUTOPAY_LIST_REQUEST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        // pageNum is turned into a string, so page 3 is sent as "3"; autoPay is sent alongside as
        // given.
        request.body.pageNum = String.valueOf(pageNum);
        request.body.autoPay = autoPay;
        request.createSign(request.body);
        return getService().autoPlayList(request);
    }

    /**
     * productId is a string passed through unchanged.
     */
    public static Flowable<DataResponse<QueryCoinProductListResponse.Body>> QueryCoinProductListRequest(String productId) {
        QueryCoinProductListRequest request = new QueryCoinProductListRequest();
        request.cmdType = CmdType.QUERY_COIN_PRODUCT;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.productId = productId;
        request.createSign(request.body);
        return getService().QueryCoinProductListRequest(request);
    }

    public static Flowable<DataResponse<PayCoinProductResponse.Body>> PayCoinProductRequest(String productId, String payMode) {
        // The request object made here is used only to create a Body and is then dropped; the
        // overload below makes a new request, sets PAY_COIN and signs it.
        PayCoinProductRequest request = new PayCoinProductRequest();
        request.body = request.new Body();
        request.body.productId = productId;
        request.body.payMode = payMode;
        return PayCoinProductRequest(request.body);
    }

    /**
     * H5 页面传来的支付参数
     */
    public static Flowable<DataResponse<PayCoinProductResponse.Body>> PayCoinProductRequest(PayCoinProductRequest.Body body) {
        PayCoinProductRequest request = new PayCoinProductRequest();
        request.cmdType = CmdType.PAY_COIN;
        request.body = body;
        // Fills userId only when the body has none, so an id the caller already set is kept. The
        // caller's Body object is changed in place.
        if (body.userId == null) {
            body.userId = getUserId();
        }
        // Signed after userId may have been filled, so the id that createSign sees is the one that
        // is sent.
        request.createSign(request.body);
        return getService().PayCoinProductRequest(request);
    }

    public static Flowable<DataResponse<QueryCoinHistoryResponse.Body>> QueryCoinHistoryRequest(int pageNo) {
        // Uses QUERY_ORDER_PAY_LIST, not the similar QUERY_ORDER_BAY_LIST of
        // QueryExCoinHistRequest.
        QueryCoinHistoryRequest request = new QueryCoinHistoryRequest();
        request.cmdType = CmdType.QUERY_ORDER_PAY_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryCoinHistoryRequest(request);
    }

    public static Flowable<DataResponse<QueryBookCouponResponse.Body>> QueryBookCouponRequest(int pageNo) {
        // This call and the two after it follow the same pattern: the user id from LoginUtil,
        // pageNo from the caller, and a cmdType of their own (coupon list, card coupon list and
        // order list).
        QueryBookCouponRequest request = new QueryBookCouponRequest();
        request.cmdType = CmdType.QUERY_ORDER_COUPON_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryBookCouponRequest(request);
    }

    public static Flowable<DataResponse<QueryCardCouponResponse.Body>> QueryCardCouponRequest(int pageNo) {
        QueryCardCouponRequest request = new QueryCardCouponRequest();
        request.cmdType = CmdType.QUERY_CARD_COUPON_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryCardCouponRequest(request);
    }

    public static Flowable<DataResponse<QueryBookOrderListResponse.Body>> QueryBookOrderListRequest(int pageNo) {
        QueryBookOrderListRequest request = new QueryBookOrderListRequest();
        request.cmdType = CmdType.QUERY_ORDER_LIST;
        request.body = request.new Body();
        request.body.userId = getUserId();
        request.body.pageNo = pageNo;
        request.createSign(request.body);
        return getService().QueryBookOrderListRequest(request);
    }

    /*-----------------事件上传----------------------*/

    public static Flowable<DataResponse<Void>> UploadPageEventRequest(PageDurationEvent event) {
        // A v40 request: the PageDurationEvent is the whole body content, and no user id or
        // cmdType is added here.
        UploadPageEventRequest request = new UploadPageEventRequest();
        request.body = request.new Body();
        request.body.event = event;
        request.createSign(request.body);
        return getService().UploadPageEventRequest(request);
    }

    /**
     * 广告事件：cmdType 由事件数据带来（展示、点击、激励视频完成）
     */
    public static Flowable<DataResponse<Void>> UploadAdEventRequest(AdEventData data) {
        UploadAdEventRequest request = new UploadAdEventRequest();
        request.cmdType = data.cmdType;
        request.body = request.new Body();
        request.body.userId = getUserId();
        // Only bookId, sdkkappid and sdkplaceid are copied from data; the user id comes from
        // LoginUtil, not from the event.
        request.body.bookId = data.bookId;
        request.body.sdkkappid = data.sdkkappid;
        request.body.sdkplaceid = data.sdkplaceid;
        request.createSign(request.body);
        return getService().UploadAdEventResponse(request);
    }

    /*-----------------发现、动态、评论----------------------*/

    public static Flowable<DataResponse<QueryDiscoveryColumnsResponse.Body>> QueryDiscoveryColumnsRequest(Integer isDefault) {
        // isDefault is a nullable Integer and is sent as given.
        QueryDiscoveryColumnsRequest request = new QueryDiscoveryColumnsRequest();
        request.body = request.new Body();
        request.body.isDefault = isDefault;
        request.createSign(request.body);
        return getService().QueryDiscoveryColumnsRequest(request);
    }

    /**
     * Sends paging only; no column or user id is set.
     */
    public static Flowable<DataResponse<QueryDiscoveryActionLogResponse.Body>> QueryDiscoveryActionLogRequest(int pageNo, int pageSize) {
        QueryDiscoveryActionLogRequest request = new QueryDiscoveryActionLogRequest();
        request.body = request.new Body();
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryDiscoveryActionLogRequest(request);
    }

    public static Flowable<DataResponse<QueryDiscoveryUserPorletResponse.Body>> QueryDiscoveryUserPorletRequest(Long columnId, int pageNo, int pageSize) {
        // Pages one column's entries; columnId may be null and is passed through.
        QueryDiscoveryUserPorletRequest request = new QueryDiscoveryUserPorletRequest();
        request.body = request.new Body();
        request.body.columnId = columnId;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryDiscoveryUserPorletRequest(request);
    }

    public static Flowable<DataResponse<QueryDiscoveryFolderListResponse.Body>> QueryDiscoveryFolderListRequest(Long columnId, int pageNo, int pageSize) {
        // Same columnId and paging fields as QueryDiscoveryUserPorletRequest, but built from a
        // separate request class and sent through its own service method.
        QueryDiscoveryFolderListRequest request = new QueryDiscoveryFolderListRequest();
        request.body = request.new Body();
        request.body.columnId = columnId;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryDiscoveryFolderListRequest(request);
    }

    public static Flowable<DataResponse<QueryUserActionLogResponse.Body>> QueryUserActionLogRequest(Long userId, Long topicId, int pageNo, int pageSize) {
        // userId and topicId are both nullable Longs taken from the caller, not from LoginUtil.
        QueryUserActionLogRequest request = new QueryUserActionLogRequest();
        request.body = request.new Body();
        request.body.userId = userId;
        request.body.topicId = topicId;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryUserActionLogRequest(request);
    }

    public static Flowable<DataResponse<Void>> PublishActionLogRequest(UserActionLog log) {
        // Sends the UserActionLog object as built by the caller, albums included.
        PublishActionLogRequest request = new PublishActionLogRequest();
        request.body = request.new Body();
        request.body.log = log;
        request.createSign(request.body);
        return getService().PublishActionLogRequest(request);
    }

    public static Flowable<DataResponse<Void>> DeleteActionLogRequest(Long topicId) {
        // Only topicId is sent; no user id is added in this method.
        DeleteActionLogRequest request = new DeleteActionLogRequest();
        request.body = request.new Body();
        request.body.topicId = topicId;
        request.createSign(request.body);
        return getService().DeleteActionLogRequest(request);
    }

    public static Flowable<DataResponse<Void>> GiveLikeActionLogRequest(Long topicId, int flag) {
        // flag is an int passed through unchanged; this class does not define its values.
        GiveLikeActionLogRequest request = new GiveLikeActionLogRequest();
        request.body = request.new Body();
        request.body.topicId = topicId;
        request.body.flag = flag;
        request.createSign(request.body);
        return getService().GiveLikeActionLogRequest(request);
    }

    public static Flowable<DataResponse<QueryActionLogCommentsResponse.Body>> QueryActionLogCommentsRequest(Long topicId, Long commentUserId, int pageNo, int pageSize) {
        // Pages the comments on a post, with an optional commentUserId that is sent as given.
        QueryActionLogCommentsRequest request = new QueryActionLogCommentsRequest();
        request.body = request.new Body();
        request.body.topicId = topicId;
        request.body.commentUserId = commentUserId;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryActionLogCommentsRequest(request);
    }

    public static Flowable<DataResponse<QueryActionLogCommentRepliesResponse.Body>> QueryActionLogCommentRepliesRequest(long commentId, int pageNo, int pageSize) {
        // commentId is a primitive long here, while the delete and like calls below take nullable
        // Long ids.
        QueryActionLogCommentRepliesRequest request = new QueryActionLogCommentRepliesRequest();
        request.body = request.new Body();
        request.body.commentId = commentId;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryActionLogCommentRepliesRequest(request);
    }

    public static Flowable<DataResponse<Void>> PublishActionLogCommentRequest(UserCommentLog comment) {
        // Comments and replies go through separate request classes and service methods, yet both
        // carry a whole UserCommentLog that the caller fills.
        PublishActionLogCommentRequest request = new PublishActionLogCommentRequest();
        request.body = request.new Body();
        request.body.comment = comment;
        request.createSign(request.body);
        return getService().PublishActionLogCommentRequest(request);
    }

    public static Flowable<DataResponse<Void>> PublishActionLogCommentReplyRequest(UserCommentLog comment) {
        // Same body shape as PublishActionLogCommentRequest (one UserCommentLog), sent to the
        // reply service method instead.
        PublishActionLogCommentReplyRequest request = new PublishActionLogCommentReplyRequest();
        request.body = request.new Body();
        request.body.comment = comment;
        request.createSign(request.body);
        return getService().PublishActionLogCommentReplyRequest(request);
    }

    public static Flowable<DataResponse<Void>> DeleteActionLogCommentRequest(Long topicId, Long commentId, Long replyId) {
        // All three ids are nullable and are sent as given.
        DeleteActionLogCommentRequest request = new DeleteActionLogCommentRequest();
        request.body = request.new Body();
        request.body.topicId = topicId;
        request.body.commentId = commentId;
        request.body.replyId = replyId;
        request.createSign(request.body);
        return getService().DeleteActionLogCommentRequest(request);
    }

    public static Flowable<DataResponse<Void>> GiveLikeActionLogCommentRequest(Long commentId, Long replyId, int flag) {
        // commentId and replyId are nullable Longs, and flag is an int; all are passed through.
        GiveLikeActionLogCommentRequest request = new GiveLikeActionLogCommentRequest();
        request.body = request.new Body();
        request.body.commentId = commentId;
        request.body.replyId = replyId;
        request.body.flag = flag;
        request.createSign(request.body);
        return getService().GiveLikeActionLogCommentRequest(request);
    }

    public static Flowable<DataResponse<QueryFolderCommentsResponse.Body>> QueryFolderCommentsRequest(Long userId, Long userdirid, int pageNo, int pageSize) {
        // Folder comments are looked up by userId and userdirid rather than by a post's topicId.
        QueryFolderCommentsRequest request = new QueryFolderCommentsRequest();
        request.body = request.new Body();
        request.body.userId = userId;
        request.body.userdirid = userdirid;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryFolderCommentsRequest(request);
    }

    public static Flowable<DataResponse<QueryFolderCommentRepliesResponse.Body>> QueryFolderCommentRepliesRequest(long commentId, int pageNo, int pageSize) {
        // Same paging shape as QueryActionLogCommentRepliesRequest, with a primitive long
        // commentId, but sent to the folder service method.
        QueryFolderCommentRepliesRequest request = new QueryFolderCommentRepliesRequest();
        request.body = request.new Body();
        request.body.commentId = commentId;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryFolderCommentRepliesRequest(request);
    }

    public static Flowable<DataResponse<Void>> PublishFolderCommentRequest(UserCommentLog comment) {
        // Carries one UserCommentLog like the post variant; only the request class and service
        // method differ.
        PublishFolderCommentRequest request = new PublishFolderCommentRequest();
        request.body = request.new Body();
        request.body.comment = comment;
        request.createSign(request.body);
        return getService().PublishFolderCommentRequest(request);
    }

    public static Flowable<DataResponse<Void>> PublishFolderCommentReplyRequest(UserCommentLog comment) {
        // One UserCommentLog as the body, sent to the folder reply service method.
        PublishFolderCommentReplyRequest request = new PublishFolderCommentReplyRequest();
        request.body = request.new Body();
        request.body.comment = comment;
        request.createSign(request.body);
        return getService().PublishFolderCommentReplyRequest(request);
    }

    public static Flowable<DataResponse<Void>> DeleteFolderCommentRequest(Long topicId, Long commentId, Long replyId) {
        // Same three nullable ids as DeleteActionLogCommentRequest, sent through the folder
        // service method.
        DeleteFolderCommentRequest request = new DeleteFolderCommentRequest();
        request.body = request.new Body();
        request.body.topicId = topicId;
        request.body.commentId = commentId;
        request.body.replyId = replyId;
        request.createSign(request.body);
        return getService().DeleteFolderCommentRequest(request);
    }

    public static Flowable<DataResponse<Void>> GiveLikeFolderCommentRequest(Long commentId, Long replyId, int flag) {
        // commentId, replyId and flag are passed through as given, as in the post variant.
        GiveLikeFolderCommentRequest request = new GiveLikeFolderCommentRequest();
        request.body = request.new Body();
        request.body.commentId = commentId;
        request.body.replyId = replyId;
        request.body.flag = flag;
        request.createSign(request.body);
        return getService().GiveLikeFolderCommentRequest(request);
    }

    public static Flowable<DataResponse<Void>> GiveLikeFolderRequest(Long dirid, int flag) {
        // dirid is a nullable Long and flag an int; both are sent as given.
        GiveLikeFolderRequest request = new GiveLikeFolderRequest();
        request.body = request.new Body();
        request.body.dirid = dirid;
        request.body.flag = flag;
        request.createSign(request.body);
        return getService().GiveLikeFolderRequest(request);
    }

    /*-----------------用户空间、关注、分类、聊天----------------------*/

    public static Flowable<DataResponse<QueryUserInterestResponse.Body>> QueryUserInterestRequest(Long userId) {
        QueryUserInterestRequest request = new QueryUserInterestRequest();
        // userId comes from the caller and may differ from the stored user.
        request.body = request.new Body();
        request.body.userId = userId;
        request.createSign(request.body);
        return getService().QueryUserInterestRequest(request);
    }

    /**
     * flag：0 关注列表，1 粉丝列表
     */
    public static Flowable<DataResponse<QueryUserInterestListResponse.Body>> QueryUserInterestListRequest(Long userId, int flag, int pageNo, int pageSize) {
        QueryUserInterestListRequest request = new QueryUserInterestListRequest();
        // userId, pageNo and pageSize all come from the caller.
        request.body = request.new Body();
        request.body.userId = userId;
        request.body.flag = flag;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().QueryUserInterestListRequest(request);
    }

    public static Flowable<DataResponse<Void>> SubscribeUserRequest(Long gzUserId, int flag) {
        SubscribeUserRequest request = new SubscribeUserRequest();
        request.body = request.new Body();
        // gzUserId and flag are sent exactly as given.
        request.body.gzUserId = gzUserId;
        request.body.flag = flag;
        request.createSign(request.body);
        return getService().SubscribeUserRequest(request);
    }

    /**
     * 用户的偏好分类；请求体为空，用户取自请求头的 userId
     */
    public static Flowable<DataResponse<QueryUserCustomizeCategoryResponse.Body>> QueryUserCustomizeCategoryRequest(Long userId, int pageNo, int pageSize) {
        QueryUserCustomizeCategoryRequest request = new QueryUserCustomizeCategoryRequest();
        request.body = request.new Body();
        request.createSign(request.body);
        return getService().QueryUserCustomizeCategoryRequest(request);
    }

    public static Flowable<DataResponse<Void>> UpdateUserCustomizeCategoryRequest(List<Category> categorys) {
        UpdateUserCustomizeCategoryRequest request = new UpdateUserCustomizeCategoryRequest();
        // The list of categories is stored by reference and sent as the whole body.
        request.body = request.new Body();
        request.body.categorys = categorys;
        request.createSign(request.body);
        return getService().UpdateUserCustomizeCategoryRequest(request);
    }

    public static Flowable<DataResponse<SyncUserChatSessionListResponse.Body>> SyncUserChatSessionListRequest(int flag, int pageNo, int pageSize) {
        // flag and paging come from the caller; no user id is set here.
        SyncUserChatSessionListRequest request = new SyncUserChatSessionListRequest();
        request.body = request.new Body();
        request.body.flag = flag;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.createSign(request.body);
        return getService().SyncUserChatSessionListRequest(request);
    }

    public static Flowable<DataResponse<SyncUserChatListResponse.Body>> SyncUserChatListRequest(Long recipientId, int pageNo, int pageSize, Long startChatId, Long endChatId, String sort) {
        SyncUserChatListRequest request = new SyncUserChatListRequest();
        request.body = request.new Body();
        // startChatId and endChatId are nullable Longs, and sort is a string; all are passed
        // through unchanged.
        request.body.recipientId = recipientId;
        request.body.pageNo = pageNo;
        request.body.pageSize = pageSize;
        request.body.startChatId = startChatId;
        request.body.endChatId = endChatId;
        request.body.sort = sort;
        request.createSign(request.body);
        return getService().SyncUserChatListRequest(request);
    }

    public static Flowable<DataResponse<Void>> SendUserChatRequest(ChatBean chat) {
        SendUserChatRequest request = new SendUserChatRequest();
        request.body = request.new Body();
        // The ChatBean is the only body field, and it is sent as built by the caller.
        request.body.chat = chat;
        request.createSign(request.body);
        return getService().SendUserChatRequest(request);
    }

    /**
     * 上传图片（mapi）：一个 "request" 表单项带请求 JSON，每个文件一个 "file" 表单项，顺序与 paths 相同
     */
    public static Flowable<DataResponse<UploadImageFileResponse.Body>> UploadImageFileRequest(List<String> paths) {
        UploadImageFileRequest request = new UploadImageFileRequest();
        request.body = request.new Body();
        request.body.fileNames = new ArrayList<>();
        for (String path : paths) {
            // Keeps only the last path segment, so "/a/b/p1.jpg" becomes "p1.jpg"; File.getName
            // does not touch the file system, so a missing file is not noticed here.
            request.body.fileNames.add(new File(path).getName());
        }
        // Signed before the JSON is written, so the "request" part includes the signature; the
        // file contents are not passed to createSign.
        request.createSign(request.body);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The whole request object, not just the body, is serialized into this part.
        parts.add(MultipartBody.Part.createFormData("request", JsonUtils.toJsonString(request)));
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return getService().UploadImageFileRequest(parts);
    }
}
