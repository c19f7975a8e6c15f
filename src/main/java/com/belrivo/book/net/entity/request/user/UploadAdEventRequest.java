/*
 * Ad event upload whose body holds the user id, the book id, and the sdkkappid and sdkplaceid
 * strings.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class UploadAdEventRequest extends BaseRequest {
    public Body body;

    @Override
    public String toString() {
        return "UploadAdEventRequest{" +
                "body=" + body +
                "} " + super.toString();
    }


    /**
     * Non-static inner class, so create it as req.new Body().
     */
    public class Body{
        public String userId;
        public String bookId;
        public String sdkkappid;
        public String sdkplaceid;
    }
}
