/*
 * Envelope whose body lists chapter ids for one book, with a tradeNo and an int autoPay;
 * chapterids is null until set, and autoPay defaults to 0.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

import java.util.List;

/**
 * 购买书籍
 */
public class PayBookCharpterRequest extends BaseRequest {
    public Body body;

    public class Body {
        public int autoPay;
        public String userId;
        public String bookid;
        public String tradeNo;
        public List<String> chapterids;
    }
    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

}
