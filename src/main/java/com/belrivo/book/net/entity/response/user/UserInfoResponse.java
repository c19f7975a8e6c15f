/*
 * Response body that wraps a single UserInfo; Body is a non-static inner class, so an instance
 * needs an enclosing response.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.BaseResponse;

/**
 * 用户信息实体类
 */

public class UserInfoResponse extends BaseResponse {

    public class Body {

        public UserInfo userInfo;

    }

    public Body body;

}
