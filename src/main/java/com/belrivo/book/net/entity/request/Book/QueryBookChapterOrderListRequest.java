/*
 * Body holds a user, a bookid and an int pageSize defaulting to 99999, with no page-number field;
 * the class name equals CmdType.QUERY_CHARPTER_BAY_LIST's value.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryBookChapterOrderListRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public String bookid;
        public int pageSize = 99999;
    }

    @Override
    public String toString() {
        return "QueryBookChapterOrderListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
