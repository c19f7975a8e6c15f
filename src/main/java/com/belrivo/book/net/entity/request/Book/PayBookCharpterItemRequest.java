/*
 * Envelope whose body names one purchase by user, bookid, chapterid and itemid plus a tradeNo, all
 * Strings; unlike PayBookCharpterRequest it takes a single chapter, not a list.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 购买书籍
 */
public class PayBookCharpterItemRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public String bookid;
        public String tradeNo;
        public String chapterid;
        public String itemid;
    }
    @Override
    public String toString() {
        return "PayBookCharpterItemRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

}
