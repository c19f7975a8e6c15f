/*
 * Extends the login presenter with an SMS verification code request, so a registration screen can
 * also use every login overload. The code request is bound to the view's lifecycle only when the
 * view is an RxAppCompatActivity or RxFragment. Its result reaches the view through the
 * onSMSFailure and onSuccessSMSCode callbacks of IUserLoginView.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Flowable;

public class UserRegisterPresent extends UserLoginPresent {

    public void getCodeData(String phone) {
        Flowable<DataResponse<Void>> flowable = ApiMangerClient.queryCode(phone)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler());
        // As in login, any other view type gets a request that is not tied to its lifecycle.
        if (getV() instanceof RxAppCompatActivity) {
            flowable = flowable.compose(((RxAppCompatActivity) getV()).<DataResponse<Void>>bindToLifecycle());
        } else if (getV() instanceof RxFragment) {
            flowable = flowable.compose(((RxFragment) getV()).<DataResponse<Void>>bindToLifecycle());
        }
        flowable.subscribe(new ApiSubcriber<DataResponse<Void>>() {
             @Override
             public void onFailure(NetError error) {
                getV().onSMSFailure();
             }

             @Override
             public void onNext(DataResponse<Void> stringDataResponse) {
                // Any response that reaches onNext counts as success; the response code is not
                // checked here.
                getV().onSuccessSMSCode();
             }
         });

    }

    /**
     * Repeats the narrowed accessor, so onSMSFailure and onSuccessSMSCode can be called on getV().
     */
    @Override
    protected UserLoginPresent.IUserLoginView getV() {
        return super.getV();
    }

}
