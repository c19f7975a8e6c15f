/*
 * Body defaults to int pageSize 20 and int pageNo 0, plus a userId; the class name equals
 * CmdType.QUERY_SPECIAL_BOOK_CHANNEL's value.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QuerySpecialBookRecommendRequest extends BaseRequest {

    public Body body;

    public class Body {
        public int pageSize = 20;
        public String userId;
        public int pageNo;
    }

    @Override
    public String toString() {
        return "QuerySpecialBookRecommendRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
