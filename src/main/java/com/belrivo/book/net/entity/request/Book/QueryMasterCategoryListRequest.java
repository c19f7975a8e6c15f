/*
 * Envelope with a one-field body, a String userId, which shadows the inherited Long userId inside
 * Body.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryMasterCategoryListRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
    }

    @Override
    public String toString() {
        return "QueryMasterCategoryListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
