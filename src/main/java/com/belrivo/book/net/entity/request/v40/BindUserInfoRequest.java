/*
 * Request carrying one UserInfo in its body, tagged with command type BindUserInfoRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.request.BaseRequest;

public class BindUserInfoRequest extends BaseRequest {
    /**
     * Inner, not static: create it as request.new Body().
     */
    public class Body {
        public UserInfo userInfo;
    }
    public Body body;

    public BindUserInfoRequest() {
        cmdType = "BindUserInfoRequest";
    }

    @Override
    public String toString() {
        return BindUserInfoRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
