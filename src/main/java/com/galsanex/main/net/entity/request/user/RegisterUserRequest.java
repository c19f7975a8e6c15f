/*
 * User registration request; its body wraps a single UserInfo object.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 用户注册接口对象
 */
public class RegisterUserRequest extends BaseRequest {
    public Body body;

    @Override
    public String toString() {
        return "RegisterUserRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class, so it needs an enclosing request: request.new Body().
     */
    public class Body {
        public UserInfo userInfo;
    }
}
