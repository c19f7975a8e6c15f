/*
 * Login outcome callbacks: user info on success, a code plus a message on failure.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.net.entity.UserInfo;

public interface UserLoginView {
    void loginSuccess(UserInfo userInfo);
    void loginFailure(int code, String msg);
}
