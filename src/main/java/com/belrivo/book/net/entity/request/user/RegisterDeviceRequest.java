/*
 * Device registration request whose body pairs a MobileInfo with a UserInfo. Unlike the login
 * request, it carries no user id or app info.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.MobileInfo;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.request.BaseRequest;

public class RegisterDeviceRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "RegisterUserRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Inner class, so it is created as req.new Body().
     */
    public class Body{
        public MobileInfo mobileInfo;
        public UserInfo userInfo;
    }
}
