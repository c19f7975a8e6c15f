/*
 * Body holds Integer categoryId, pageNo and pageSize, none defaulted, so both paging values stay
 * null unless set, unlike requests here that default pageSize to 20.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryMasterListByCategoryRequest extends BaseRequest {
    public Body body;

    public class Body {
        public Integer categoryId;
        public Integer pageNo;
        public Integer pageSize;
        public String userId;
    }

    @Override
    public String toString() {
        return "QueryMasterListByCategoryRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

}
