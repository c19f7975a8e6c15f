/*
 * Body has boxed pageNo and pageSize with no defaults, so both stay null unless set, alongside a
 * user id, a bookid and an order String.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 单本书籍获取
 */
public class QueryBookRequest extends BaseRequest {

    public Body body;

    public class Body {
        public Integer pageNo;
        public Integer pageSize;
        public String userId;
        public String bookid;
        public String order;
    }
    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

}
