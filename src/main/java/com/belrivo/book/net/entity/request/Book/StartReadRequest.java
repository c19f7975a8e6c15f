/*
 * Request that carries a book id and a user id in its nested body.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class StartReadRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Non-static inner class, so create it from a request instance as req.new Body().
     */
    public class Body{
        public String bookid;
        public String userId;
    }
}
