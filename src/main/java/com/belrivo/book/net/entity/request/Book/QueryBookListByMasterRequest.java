/*
 * Body holds an Integer pageSize defaulting to 20, plus a pageNo, userId and masterId that stay
 * null until set; pageNo has no default.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryBookListByMasterRequest extends BaseRequest {
    public Body body;

    public class Body {
        public Integer pageSize = 20;
        public Integer pageNo;
        public String userId;
        public String masterId;
    }
    @Override
    public String toString() {
        return "QueryBookListByMasterRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
