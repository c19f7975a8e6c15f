/*
 * Envelope with a body of user id, book id and autoPay Strings, null until set; Body is a
 * non-static inner class, so it needs an enclosing request.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 自动付款设定
 */
public class AutoPaySetRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public String bookId;
        public String autoPay;
    }
    @Override
    public String toString() {
        return "AutoPaySetRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

}
