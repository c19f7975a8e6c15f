/*
 * User task query whose body carries a single user id field.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserTaskRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryUserTaskRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Needs an enclosing request, so it is created as req.new Body().
     */
    public class Body{
        public String userId;
    }
}
