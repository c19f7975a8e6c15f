/*
 * Envelope whose body carries only a String userId; the class name equals the value of
 * CmdType.QUERY_BOOK_SHELVES.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 书架获取
 */
public class QueryBookShelvesRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
    }

    @Override
    public String toString() {
        return "QueryBookShelvesRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
