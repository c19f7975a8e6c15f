/*
 * Request whose body has no fields, so it adds nothing beyond what BaseRequest holds.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class LogoutRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        // With body unset, the string concatenation prints body=null instead of throwing.
        return "LogoutRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    public class Body{

    }
}
