/*
 * Registration callbacks for code loading, progress, closing the view, refreshed user info and
 * error text, each invoked separately.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.net.entity.UserInfo;

public interface UserRegisterView {
    void loadCode();

    void showProgress();
    void hideProgress();

    void closeView();
    void refreshUserInfo(UserInfo userInfo);
    void showErrorMsg(String msg);
}
