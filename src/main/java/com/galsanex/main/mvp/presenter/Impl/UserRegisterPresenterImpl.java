/*
 * Handles SMS-code registration and the login that follows it. getCodeData shows progress and
 * requests a code for the phone, and onSuccessSMSCode tells the view to load it. registerDate
 * sends the UserInfo to the register model. onSuccessRegisterUser then logs in at once with the
 * returned user id through a second model, the login model, which also reports to this presenter.
 * On login success the token and user info are stored through LoginUtil, and the view is refreshed
 * and closed; failures hide progress and show a message.
 */
package com.galsanex.main.mvp.presenter.Impl;

import android.content.Context;
import android.text.TextUtils;

import com.galsanex.main.mvp.bean.list.DeviceResponse;
import com.galsanex.main.mvp.bean.list.LoginResponse;
import com.galsanex.main.mvp.model.Impl.UserLoginModelImpl;
import com.galsanex.main.mvp.model.Impl.UserRegisterModelImpl;
import com.galsanex.main.mvp.model.UserLoginModel;
import com.galsanex.main.mvp.model.UserRegisterModel;
import com.galsanex.main.mvp.presenter.UserRegisterPresenter;
import com.galsanex.main.mvp.view.UserRegisterView;
import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.util.LoginUtil.LoginUtil;

/**
 * One object takes both register and login results. The device callbacks that come with the login
 * listener have empty bodies here.
 */
public class UserRegisterPresenterImpl implements UserRegisterPresenter,UserRegisterModelImpl.LoginOnlistener,UserLoginModelImpl.UserLoginOnlistener{
    private UserRegisterView mRegisterView;
    private UserRegisterModel mRegisterModel;
    private UserLoginModel mLoginModel;
    private Context mContext;

    public UserRegisterPresenterImpl(Context ctx, UserRegisterView userRegisterView) {
        mRegisterView = userRegisterView;
        mRegisterModel = new UserRegisterModelImpl(this);
        // Both models share this presenter as their listener, so the login started after
        // registration reports to the same view.
        mLoginModel=new UserLoginModelImpl(this);
        mContext = ctx;

    }
    @Override
    public void getCodeData(String phone) {
        mRegisterView.showProgress();
        mRegisterModel.getCodeData(phone);
    }

    @Override
    public void registerDate(UserInfo userInfo) {
        // The UserInfo goes to the model unchanged; this method shows no progress of its own.
        mRegisterModel.regiserUserInfo(userInfo);
    }

    @Override
    public void onSuccessSMSCode() {
        mRegisterView.loadCode();
        mRegisterView.hideProgress();
    }

    @Override
    public void onSuccessRegisterUser(String userId) {
        // Registration success is not shown to the view directly; the returned id is logged in
        // first, and the view only hears of the result through the login callbacks.
        mLoginModel.login(userId);
    }

    @Override
    public void onFailure(Throwable e) {
        mRegisterView.hideProgress();
    }

    @Override
    public void onFailureMsg(String msg) {
        mRegisterView.hideProgress();
        mRegisterView.showErrorMsg(msg);
    }

    @Override
    public void onLoginFailure(Throwable e) {
        mRegisterView.hideProgress();
        // Login exceptions show the fixed text "error", not the exception's message.
        mRegisterView.showErrorMsg("error");
    }

    @Override
    public void onLoginFailure(LoginResponse response) {
        mRegisterView.hideProgress();
        // A null response falls back to the message "error".
        mRegisterView.showErrorMsg(response != null ? response.errMsg : "error");
    }

    @Override
    public void onLoginSuccess(String sessionId, UserInfo userInfo) {
        if (!TextUtils.isEmpty(sessionId)) {
            LoginUtil.getInstance().setToken(sessionId);
        }
        // User info is saved only when it is non-null, but refreshUserInfo still receives it, so
        // the view may get null.
        if (userInfo != null) {
            LoginUtil.getInstance().loginUserInfo(userInfo, mContext);
        }
        mRegisterView.refreshUserInfo(userInfo);
        mRegisterView.hideProgress();
        // The view closes only here, after a successful login; code, registration or login
        // failures leave it open.
        mRegisterView.closeView();
    }


    @Override
    public void onDeviceSuccess(UserInfo userInfo) {
    }

    @Override
    public void onDeviceFailure(Throwable e) {
    }

    @Override
    public void onDeviceFailure(DeviceResponse response) {
    }
}
