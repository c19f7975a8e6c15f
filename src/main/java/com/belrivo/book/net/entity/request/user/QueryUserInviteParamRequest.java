/*
 * Invite parameter query whose body holds just the user id.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserInviteParamRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryUserInviteParamRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Non-static, so it is built as req.new Body().
     */
    public class Body{
        public String userId;
    }
}
