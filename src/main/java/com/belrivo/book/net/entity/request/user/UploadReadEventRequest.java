/*
 * Read event upload carrying user id, event and eventKey strings plus a PageClickEvent payload. It
 * has the same shape as the shelf event upload but a different data type.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.mvp.bean.PageClickEvent;
import com.belrivo.book.net.entity.request.BaseRequest;

public class UploadReadEventRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "UploadReadEventRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Non-static inner class, so it is created as req.new Body().
     */
    public class Body{
        public String userId;
        public String event;
        public String eventKey;
        public PageClickEvent data;
    }
}
