/*
 * Handles two server calls: logging in by user id and registering a device id. Both send the
 * request on the io scheduler, deliver callbacks on the Android main thread and report to the one
 * listener given at construction. Failures are not reduced to a string. The listener gets either
 * the whole response object or the raw Throwable through overloaded methods, so it can inspect the
 * server's code and errMsg itself. A successful login yields a token and a UserInfo; a successful
 * device registration yields only a UserInfo.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.list.DeviceResponse;
import com.galsanex.main.mvp.bean.list.LoginResponse;
import com.galsanex.main.mvp.model.UserLoginModel;
import com.galsanex.main.net.ApiMangerClient;
import com.galsanex.main.net.entity.UserInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserLoginModelImpl implements UserLoginModel {

    /**
     * Receives the results of both login and registerDevice; set once in the constructor.
     */
    UserLoginOnlistener mUserLoginOnlistener;

    public UserLoginModelImpl(UserLoginOnlistener userLoginOnlistener) {
        this.mUserLoginOnlistener = userLoginOnlistener;
    }

    @Override
    public void login(String userId) {
        Observable<LoginResponse> observable = ApiMangerClient.login(userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse userInfo) {
                        if(userInfo != null && userInfo.code == 0){
                            // Token and user info are read from the same body and handed over
                            // together; keeping them is up to the listener.
                            mUserLoginOnlistener.onLoginSuccess(userInfo.body.token, userInfo.body.userInfo);
                        }else {
                            // The response itself is passed, and it can be null here, so
                            // onLoginFailure(LoginResponse) must accept null.
                            mUserLoginOnlistener.onLoginFailure(userInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable overload is picked by the argument's static type; one
                        // method name covers both kinds of failure.
                        mUserLoginOnlistener.onLoginFailure(throwable);
                    }
                });
    }

    @Override
    public void registerDevice(String deviceid) {

        // The device id is sent as given, with no null or empty check here.
        Observable<DeviceResponse> observable = ApiMangerClient.DeviceRequest(deviceid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DeviceResponse>() {
                    @Override
                    public void call(DeviceResponse deviceResponse) {
                        if(deviceResponse != null && deviceResponse.code == 0){
                            mUserLoginOnlistener.onDeviceSuccess(deviceResponse.body.userInfo);
                        }else {
                            // As with login, a null response can reach
                            // onDeviceFailure(DeviceResponse).
                            mUserLoginOnlistener.onDeviceFailure(deviceResponse);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mUserLoginOnlistener.onDeviceFailure(throwable);
                    }
                });
    }


    /**
     * Overloads are resolved at compile time from the argument type; each call in this class
     * passes a typed variable, so the choice is never ambiguous.
     */
    public interface UserLoginOnlistener{
        void onLoginSuccess(String token, UserInfo v);
        void onLoginFailure(LoginResponse msg);
        void onLoginFailure(Throwable t);
        void onDeviceSuccess(UserInfo v);
        void onDeviceFailure(DeviceResponse msg);
        void onDeviceFailure(Throwable t);
    }

}
