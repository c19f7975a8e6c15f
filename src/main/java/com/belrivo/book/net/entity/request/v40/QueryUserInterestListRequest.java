/*
 * Paged request by userId with an int flag, tagged with command type QueryUserInterestListRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserInterestListRequest extends BaseRequest {
    public class Body {
        public Long userId;
        /**
         * flag, pageNo and pageSize are ints that default to 0, and only userId can be null.
         */
        public int flag;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryUserInterestListRequest() {
        cmdType = "QueryUserInterestListRequest";
    }

    @Override
    public String toString() {
        return QueryUserInterestListRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
