/*
 * Envelope whose body pairs a user id with a masterId, both Strings; the fields match
 * QueryBookListByMasterRequest's body without its paging fields.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class LikeMasterRequest extends BaseRequest {
    public Body body;

    public class Body {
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
