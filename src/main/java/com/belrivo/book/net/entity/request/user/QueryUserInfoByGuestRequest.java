/*
 * User info lookup keyed by an invite code instead of a user id, since the body has no other
 * field.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserInfoByGuestRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryUserInfoByGuestRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Built from a request instance as req.new Body().
     */
    public class Body{
        public String inviteCode;
    }
}
