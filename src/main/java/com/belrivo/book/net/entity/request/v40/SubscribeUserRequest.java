/*
 * Request carrying gzUserId and an int flag, tagged with command type SubscribeUserRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class SubscribeUserRequest extends BaseRequest {
    public class Body {
        public Long gzUserId;
        /**
         * An int, so it reads 0 if never set, while gzUserId reads null.
         */
        public int flag;
    }
    public Body body;

    public SubscribeUserRequest() {
        cmdType = "SubscribeUserRequest";
    }

    @Override
    public String toString() {
        return SubscribeUserRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
