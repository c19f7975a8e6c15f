/*
 * Request carrying a user id, an event name and an eventKey string, plus a ShelfEvent payload, in
 * its nested body.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.mvp.bean.ShelfEvent;
import com.belrivo.book.net.entity.request.BaseRequest;

public class UploadShelfEventRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "UploadShelfEventRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Inner class bound to an enclosing request, so it is built as req.new Body().
     */
    public class Body{
        public String userId;
        public String event;
        public String eventKey;
        public ShelfEvent data;
    }
}
