/*
 * Request whose body bundles a user id with AppInfo, MobileInfo and UserInfo objects; each stays
 * null until the caller assigns it.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.AppInfo;
import com.belrivo.book.net.entity.MobileInfo;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.request.BaseRequest;

public class LoginRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "LoginRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Inner class needing an enclosing request, so it is created as req.new Body().
     */
    public class Body{
        public String userId;
        public AppInfo appInfo;
        public MobileInfo mobileInfo;
        public UserInfo userInfo;
    }
}
