/*
 * Declares two void calls: one submits a UserInfo, and the other takes a phone string.
 */
package com.galsanex.main.mvp.model;

import com.galsanex.main.net.entity.UserInfo;

public interface UserRegisterModel {
    void regiserUserInfo(UserInfo userInfo);

    void getCodeData(String phone);
}
