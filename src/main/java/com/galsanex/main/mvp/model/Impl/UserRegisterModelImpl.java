/*
 * Handles two steps of sign-up: requesting an SMS code for a phone number and registering a
 * UserInfo. Both requests run on the io scheduler and report on the Android main thread to one
 * listener. A stream error triggers two callbacks in order, onFailure with the Throwable and then
 * onFailureMsg with a fixed text, so one error reaches the listener twice. Server-side failures
 * call only onFailureMsg.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.BasicResponse;
import com.galsanex.main.mvp.model.UserRegisterModel;
import com.galsanex.main.net.ApiMangerClient;
import com.galsanex.main.net.entity.UserInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserRegisterModelImpl implements UserRegisterModel {

    /**
     * Serves both the code request and registration; set once in the constructor.
     */
    LoginOnlistener mLoginOnlistener;

    public UserRegisterModelImpl(LoginOnlistener dreamOnlistener) {
        this.mLoginOnlistener = dreamOnlistener;
    }

    @Override
    public void getCodeData(String phone) {
        // The phone string is sent as given; no format check is made here.
        Observable<BasicResponse> observable = ApiMangerClient.queryCode(phone);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BasicResponse>() {
                    @Override
                    public void call(BasicResponse codeData) {

                        // Reads the status through BasicResponse.getCode() instead of a public
                        // code field.
                        if(codeData != null && codeData.getCode() == 0){
                            mLoginOnlistener.onSuccessSMSCode();
                        }else {
                            // Every server-side failure of the code request reports the fixed text
                            // "code", whatever errMsg was sent, so the server's reason is not
                            // passed on.
                            mLoginOnlistener.onFailureMsg("code");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Runs before onFailureMsg, so a listener handling both sees two calls in
                        // a row for one error.
                        mLoginOnlistener.onFailure(throwable);
                        mLoginOnlistener.onFailureMsg("code");
                    }
                });


    }

    @Override
    public void regiserUserInfo(UserInfo userInfo) {

        Observable<BasicResponse<UserInfo>> observable = ApiMangerClient.registerUser(userInfo);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BasicResponse<UserInfo>>() {
                    @Override
                    public void call(BasicResponse<UserInfo> loginData) {

                        if(loginData != null && loginData.getCode() == 0){
                            // Only the new user id from the body is passed on; the rest of the
                            // returned UserInfo is not forwarded.
                            mLoginOnlistener.onSuccessRegisterUser(loginData.getBody().getUserId());
                        }else {
                            // Here the server's errMsg is forwarded, unlike the fixed text used by
                            // the code request.
                            mLoginOnlistener.onFailureMsg(loginData.getErrMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mLoginOnlistener.onFailure(throwable);
                        // The fixed text "error" follows onFailure for the same Throwable.
                        mLoginOnlistener.onFailureMsg("error");
                    }
                });
    }


    /**
     * Both flows share onFailureMsg; the fixed text "code" marks a failed code request, while
     * registration sends errMsg or "error".
     */
    public interface LoginOnlistener{
        void onSuccessSMSCode();
        void onSuccessRegisterUser(String userId);
        void onFailureMsg(String msg);
        void onFailure(Throwable t);
    }

}
