/*
 * Login request; its body sends the user ID and a MobileInfo object with device information.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.MobileInfo;
import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 用户登录接口对象
 */
public class LoginRequest extends BaseRequest {
    public Body body;

    @Override
    public String toString() {
        return "LoginRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * mobileInfo is part of the JSON that createSign hashes, so set it before signing.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 设备信息
         */
        public MobileInfo mobileInfo;
    }
}
