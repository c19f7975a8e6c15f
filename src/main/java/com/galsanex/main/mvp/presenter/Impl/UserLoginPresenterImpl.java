/*
 * Logs the user in and registers the device first when no stored user exists. login reads the
 * saved UserInfo through LoginUtil; if one is found, the model logs in with its user id. Otherwise
 * the device id is registered, and onDeviceSuccess continues with a login for the user that comes
 * back. A successful login stores the session token when present and the user info through
 * LoginUtil, then tells the view. Failures reach loginFailure with a code and a message, falling
 * back to code 1 and "error" when a response object is null.
 */
package com.galsanex.main.mvp.presenter.Impl;

import android.content.Context;
import android.text.TextUtils;

import com.galsanex.main.mvp.bean.list.DeviceResponse;
import com.galsanex.main.mvp.bean.list.LoginResponse;
import com.galsanex.main.mvp.model.Impl.UserLoginModelImpl;
import com.galsanex.main.mvp.model.UserLoginModel;
import com.galsanex.main.mvp.presenter.UserLoginPresenter;
import com.galsanex.main.mvp.view.UserLoginView;
import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.util.DeviceUtils;
import com.galsanex.main.util.LoginUtil.LoginUtil;

/**
 * 用户登录Persenter层
 */

public class UserLoginPresenterImpl implements UserLoginPresenter,UserLoginModelImpl.UserLoginOnlistener{
    private UserLoginView mUserLoginView;
    private UserLoginModel mUserLoginModel;
    /**
     * LoginUtil needs this to read stored user data, and DeviceUtils needs it to read the device
     * id.
     */
    private Context mContext;


    public UserLoginPresenterImpl(Context ctx, UserLoginView userLoginView) {
        mUserLoginView = userLoginView;
        mUserLoginModel=new UserLoginModelImpl(this);
        mContext = ctx;

    }
    @Override
    public void login() {
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo(mContext);
        if (userInfo != null) {
            mUserLoginModel.login(userInfo.getUserId());
        } else {
            // If there is no stored user and the device id is empty, nothing is requested and the
            // view gets no callback.
            String deviceid = DeviceUtils.getMyDeviceId(mContext);
            if (LoginUtil.getInstance().getUserInfo(mContext) == null && !TextUtils.isEmpty(deviceid)) {
                registerPhone(deviceid);
            }
        }
    }

    private void registerPhone(String deviceid) {
        mUserLoginModel.registerDevice(deviceid);
    }

    @Override
    public void onLoginFailure(Throwable e) {
        // Exceptions are reported with code 1, the same code the response-based failures use when
        // the response is null.
        mUserLoginView.loginFailure(1, e.getMessage());
    }


    @Override
    public void onLoginSuccess(String sessionId, UserInfo userInfo) {
        // An empty session id skips setToken, but the user info is still saved and passed to the
        // view.
        if (!TextUtils.isEmpty(sessionId)) {
            LoginUtil.getInstance().setToken(sessionId);
        }
        LoginUtil.getInstance().loginUserInfo(userInfo, mContext);
        mUserLoginView.loginSuccess(userInfo);
    }

    @Override
    public void onLoginFailure(LoginResponse e) {
        // A null response gives code 1 and the message "error".
        mUserLoginView.loginFailure(e != null ? e.code : 1, e != null ? e.errMsg : "error");
    }
    @Override
    public void onDeviceFailure(Throwable e) {
        // Device-registration exceptions take the same path as login exceptions, so the view sees
        // them the same way.
        onLoginFailure(e);
    }

    @Override
    public void onDeviceFailure(DeviceResponse response) {
        mUserLoginView.loginFailure(response != null ? response.code : 1, response != null ? response.errMsg : "error");
    }

    @Override
    public void onDeviceSuccess(UserInfo userInfo) {
        // Registration alone does not notify the view; the returned user's id is logged in
        // straight away.
        mUserLoginModel.login(userInfo.getUserId());
    }
}
