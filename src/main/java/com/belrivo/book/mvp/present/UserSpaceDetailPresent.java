/*
 * Presenter for a user-space detail fragment that loads a user's interest info and sends a
 * subscribe request with a caller-given code. Both requests are bound to the fragment's lifecycle.
 * The info query reports through the fragment, while the subscribe call reports through an
 * optional SubscribeUserCallback. In both, a response without the expected data is rerouted into
 * the same subscriber's onFailure, so empty answers and network errors end in one place.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserSpaceDetailFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserInterestResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserSpaceDetailPresent extends XPresent<UserSpaceDetailFragment> {

    public void getUserInterestInfo(Long userId){
        ApiMangerClient.QueryUserInterestRequest(userId)
                .compose(XApi.<DataResponse<QueryUserInterestResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserInterestResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryUserInterestResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserInterestResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserInterestResponse.Body> bodyDataResponse) {
                        // Both body and user must be present. Otherwise a NoDataError goes to
                        // onFailure, and the view gets showErrorMsg just as for a network error.
                        if (bodyDataResponse.body != null&&bodyDataResponse.body.user != null){
                            getV().showUserInterestInfo(bodyDataResponse.body.user);
                        }else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * The code is forwarded to the server unchanged. The callback may be null, and then the
     * outcome is dropped.
     */
    public void subscribeInterest(Long userId, int code, SubscribeUserCallback callback){
        ApiMangerClient.SubscribeUserRequest(userId, code)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (callback != null) {
                            callback.onError(error);
                        }

                    }

                    @Override
                    public void onNext(DataResponse<Void> bodyDataResponse) {
                        // Success needs code "0". A null code is checked before equals, and any
                        // other value reaches callback.onError through onFailure.
                        if (bodyDataResponse.code == null||!bodyDataResponse.code.equals("0")){
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        } else {
                            if (callback != null){
                                callback.onSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Lets the caller of subscribeInterest react to each request itself instead of through the
     * fragment.
     */
    public interface SubscribeUserCallback {
        void onSuccess();

        void onError(NetError error);
    }
}
