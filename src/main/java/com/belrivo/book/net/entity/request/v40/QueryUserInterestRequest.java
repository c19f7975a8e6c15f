/*
 * Request carrying one userId, tagged with command type QueryUserInterestRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserInterestRequest extends BaseRequest {
    public class Body {
        /**
         * A boxed Long that is null until set; unlike QueryUserInterestListRequest, this Body has
         * no flag or paging fields.
         */
        public Long userId;
    }
    public Body body;

    public QueryUserInterestRequest() {
        cmdType = "QueryUserInterestRequest";
    }

    @Override
    public String toString() {
        return QueryUserInterestRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
