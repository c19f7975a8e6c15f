/*
 * Device registration request; its body carries a MobileInfo object with device data and a
 * UserInfo object.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.MobileInfo;
import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 注册设备号接口对象
 */
public class RegisterDeviceRequest extends BaseRequest {
    public Body body;

    @Override
    public String toString() {
        return "RegisterUserRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * There is no userId string here; user data travels inside userInfo.
     */
    public class Body {
        /**
         * 设备信息
         */
        public MobileInfo mobileInfo;
        /**
         * 用户信息
         */
        public UserInfo userInfo;
    }
}
