/*
 * User account query whose body carries only a user id.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserAccountRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryUserAccountRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Non-static inner class, so it is created as req.new Body().
     */
    public class Body{
        public String userId;
    }
}
