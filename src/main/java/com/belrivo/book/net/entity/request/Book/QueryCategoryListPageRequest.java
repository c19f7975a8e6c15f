/*
 * Body takes a user id and a parentCid String, both null to start; the body has no page fields.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 分类列表获取分页
 */
public class QueryCategoryListPageRequest extends BaseRequest {

    public Body body;

    public class Body {
        public String userId;
        public String parentCid;
    }
    @Override
    public String toString() {
        return "QueryCategoryListPageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

}
