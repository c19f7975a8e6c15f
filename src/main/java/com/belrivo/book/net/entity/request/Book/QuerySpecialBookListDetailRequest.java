/*
 * Body starts with pageNo 1 and pageSize 20, unlike sibling requests whose int pageNo starts at 0;
 * booklistid and userId are null until set.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QuerySpecialBookListDetailRequest extends BaseRequest {

    public Body body;

    public class Body {
        public String booklistid;
        public int pageNo = 1;
        public int pageSize = 20;
        public String userId;
    }
    @Override
    public String toString() {
        return "QuerySpecialBookListDetailRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
