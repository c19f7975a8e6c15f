/*
 * Retrofit declarations of server calls: each method POSTs its body to the same relative path
 * "api" under the base URL of the Retrofit instance it is created from, and returns an RxJava 1
 * Observable of the parsed reply. Because path and verb never differ, the method chosen only
 * decides which response class the reply is parsed into. The body is typed Object, so nothing at
 * compile time ties a request bean to its method; the converter registered on the Retrofit
 * instance serializes whatever is passed.
 */
package com.galsanex.main.net;

import com.galsanex.main.mvp.bean.BasicResponse;
import com.galsanex.main.mvp.bean.list.DeviceResponse;
import com.galsanex.main.mvp.bean.list.LoginResponse;
import com.galsanex.main.mvp.bean.list.PayBookCharpterItemResponse;
import com.galsanex.main.mvp.bean.list.PayCoinProductResponse;
import com.galsanex.main.mvp.bean.list.QueryBannersResponse;
import com.galsanex.main.mvp.bean.list.QueryBookChapterOrderListResponse;
import com.galsanex.main.mvp.bean.list.QueryBookChapterPayItemResponse;
import com.galsanex.main.mvp.bean.list.QueryBookCharpterContentResponse;
import com.galsanex.main.mvp.bean.list.QueryBookCharpterDetailResponse;
import com.galsanex.main.mvp.bean.list.QueryBookCharpterResponse;
import com.galsanex.main.mvp.bean.list.QueryBookCouponResponse;
import com.galsanex.main.mvp.bean.list.QueryBookHistoryRequest;
import com.galsanex.main.mvp.bean.list.QueryBookOrderListResponse;
import com.galsanex.main.mvp.bean.list.QueryBookResponse;
import com.galsanex.main.mvp.bean.list.QueryBookShelvesResponse;
import com.galsanex.main.mvp.bean.list.QueryCoinHistoryResponse;
import com.galsanex.main.mvp.bean.list.QueryCoinProductListResponse;
import com.galsanex.main.mvp.bean.list.QueryExCoinHistResponse;
import com.galsanex.main.mvp.bean.list.QueryH5PageResponse;
import com.galsanex.main.mvp.bean.list.QueryMsgInfoResponse;
import com.galsanex.main.mvp.bean.list.QueryPageChannelResponse;
import com.galsanex.main.mvp.bean.list.QueryPayModeListResponse;
import com.galsanex.main.mvp.bean.list.QueryPortletDetailResponse;
import com.galsanex.main.mvp.bean.list.QueryPortletListResponse;
import com.galsanex.main.mvp.bean.list.QueryRelationBookResponse;
import com.galsanex.main.mvp.bean.list.QuerySpecialBookListResponse;
import com.galsanex.main.mvp.bean.list.QuerySpecialBookRecommendResponse;
import com.galsanex.main.mvp.bean.list.QueryUserAccountResponse;
import com.galsanex.main.mvp.bean.list.QueryVersionResponse;
import com.galsanex.main.mvp.bean.list.SearchBooResponse;
import com.galsanex.main.mvp.bean.list.ShareBookOutResponse;
import com.galsanex.main.mvp.bean.list.StartReadResponse;
import com.galsanex.main.mvp.bean.list.UploadFeedbackResponse;
import com.galsanex.main.mvp.bean.list.UploadReadEventResponse;
import com.galsanex.main.net.entity.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * API service
 */
public interface ApiManagerService {
    /**
     * Like every method here, the request is made only when the returned Observable is subscribed,
     * and each new subscription sends it again.
     */
    @POST("api")
    Observable<QueryVersionResponse> QueryVersionRequest(@Body Object data);

    /**
     * A non-2xx status fails the Observable with an HttpException, so such errors reach onError
     * rather than arriving as a parsed body.
     */
    @POST("api")
    Observable<QueryBookResponse> queryBookRequest(@Body Object data);

    @POST("api")
    Observable<QueryCoinProductListResponse> QueryCoinProductListRequest(@Body Object data);

    @POST("api")
    Observable<SearchBooResponse> querySearchBookInfo(@Body Object data);

    @POST("api")
    Observable<QueryBookCharpterResponse> queryBookCharpterRequest(@Body Object data);

    /**
     * The reply is parsed into QueryBookHistoryRequest, a class from the list bean package that is
     * used here as a response.
     */
    @POST("api")
    Observable<QueryBookHistoryRequest> queryBookHistoryRequest(@Body Object data);

    /**
     * This method is named after its response type, as are QueryPageChannelResponse,
     * QuerySpecialBookListResponse, QuerySpecialBookRecommendResponse and UploadReadEventResponse;
     * each one still sends a request.
     */
    @POST("api")
    Observable<UploadFeedbackResponse> UploadFeedbackResponse(@Body Object data);

    @POST("api")
    Observable<QueryBookCharpterContentResponse> QueryBookCharpterContentRequest(@Body Object data);

    @POST("api")
    Observable<QueryBookCharpterDetailResponse> queryBookCharpterDetailRequest(@Body Object data);

    @POST("api")
    Observable<QueryMsgInfoResponse> QueryMsgInfoRequest(@Body Object data);

    /**
     * Its response type, QueryBookChapterOrderListResponse, is also the class that
     * PayBookCharpterResponse parses into.
     */
    @POST("api")
    Observable<QueryBookChapterOrderListResponse> QueryBookChapterOrderListRequest(@Body Object data);
    @POST("api")
    Observable<ShareBookOutResponse> ShareBookOutRequest(@Body Object data);

    @POST("api")
    Observable<QueryRelationBookResponse> QueryRelationBookRequest(@Body Object data);

    @POST("api")
    Observable<QueryCoinHistoryResponse> QueryCoinHistoryRequest(@Body Object data);
    @POST("api")
    Observable<QueryExCoinHistResponse> QueryExCoinHistRequest(@Body Object data);

    @POST("api")
    Observable<QueryUserAccountResponse> QueryUserAccountRequest(@Body Object data);

    @POST("api")
    Observable<QueryBookOrderListResponse> QueryBookOrderListRequest(@Body Object data);

    @POST("api")
    Observable<QueryBookCouponResponse> QueryBookCouponRequest(@Body Object data);

    @POST("api")
    Observable<QueryBookChapterPayItemResponse> QueryBookChapterPayItemRequest(@Body Object data);

    @POST("api")
    Observable<PayBookCharpterItemResponse> PayBookCharpterItemRequest(@Body Object data);

    @POST("api")
    Observable<PayCoinProductResponse> PayCoinProductRequest(@Body Object data);

    @POST("api")
    Observable<QueryPortletListResponse> QueryPortletListRequest(@Body Object data);

    @POST("api")
    Observable<QueryPortletDetailResponse> QueryPortletDetailRequest(@Body Object data);

    @POST("api")
    Observable<QueryPageChannelResponse> QueryPageChannelResponse(@Body Object data);

    @POST("api")
    Observable<QueryPayModeListResponse> QueryPayModeListRequest(@Body Object data);

    /**
     * The method is named for ad lists, but its reply is parsed into QueryBannersResponse.
     */
    @POST("api")
    Observable<QueryBannersResponse> QueryAdListRequest(@Body Object data);

    @POST("api")
    Observable<QueryH5PageResponse> QueryH5PageRequest(@Body Object data);

    @POST("api")
    Observable<QuerySpecialBookListResponse> QuerySpecialBookListResponse(@Body Object data);

    @POST("api")
    Observable<QuerySpecialBookRecommendResponse> QuerySpecialBookRecommendResponse(@Body Object data);

    @POST("api")
    Observable<UploadReadEventResponse> UploadReadEventResponse(@Body Object data);

    /**
     * The reply is parsed into QueryBookChapterOrderListResponse, the same class as
     * QueryBookChapterOrderListRequest, so both replies must fit that shape.
     */
    @POST("api")
    Observable<QueryBookChapterOrderListResponse> PayBookCharpterResponse(@Body Object data);

    @POST("api")
    Observable<QueryBookShelvesResponse> queryBookShelvesRequest(@Body Object data);

    /**
     * The login reply comes back as LoginResponse, while registration and user-info queries use
     * BasicResponse typed with UserInfo.
     */
    @POST("api")
    Observable<LoginResponse> login(@Body Object data);

    /**
     * Raw BasicResponse: the payload's generic type is left open, so callers see that payload only
     * as Object.
     */
    @POST("api")
    Observable<BasicResponse> queryCode(@Body Object data);

    /**
     * Parameterized with UserInfo, so the converter is asked to build the payload as a UserInfo.
     */
    @POST("api")
    Observable<BasicResponse<UserInfo>> queryUserInfo(@Body Object data);

    @POST("api")
    Observable<DeviceResponse> deviceRequest(@Body Object data);
    /**
     * Same response type as queryUserInfo, so a registration reply and a user-info reply are read
     * the same way.
     */
    @POST("api")
    Observable<BasicResponse<UserInfo>> registerUser(@Body Object data);

    /**
     * Also a raw BasicResponse, like queryCode.
     */
    @POST("api")
    Observable<BasicResponse> uploadShelfEventRequest(@Body Object data);

    /**
     * Returns StartReadResponse; the caller alone decides the body shape for starting a read.
     */
    @POST("api")
    Observable<StartReadResponse> StartReadRequest(@Body Object data);
}
