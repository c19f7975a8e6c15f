/*
 * User info query whose body carries only a user id.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserInfoRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryUserInfoRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Created from a request instance as req.new Body().
     */
    public class Body{
        public String userId;
    }
}
