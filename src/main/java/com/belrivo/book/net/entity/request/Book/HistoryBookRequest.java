/*
 * Envelope whose body holds only a String userId, separate from the Long userId that BaseRequest
 * fills at construction; body stays null until assigned.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class HistoryBookRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
    }

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
