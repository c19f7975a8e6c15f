/*
 * Contract for registration: submitting UserInfo and requesting a code for a phone number.
 */
package com.galsanex.main.mvp.presenter;

import com.galsanex.main.net.entity.UserInfo;

public interface UserRegisterPresenter {
    void registerDate(UserInfo userInfo);
    void getCodeData(String phonenumber);
}
