/*
 * Pay mode list query whose body carries only a user id.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryPayModeListRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryPayModeListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Inner class, so it is created through an instance as req.new Body().
     */
    public class Body{
        public String userId;
    }
}
