/*
 * Request for a verification code, sending a mobile number and a verification type string.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取验证码接口对象
 */
public class CodeRequest extends BaseRequest {
    public Body body;

    @Override
    public String toString() {
        return "CodeRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Unlike most bodies here, it carries no user ID, only the mobile number and the type.
     */
    public class Body {
        /**
         * 用户手机号
         */
        public String mobile;
        /**
         * 验证码类型
         */
        public String verfiyType;
    }
}
