/*
 * Paged request by topicId and commentUserId, tagged with command type
 * QueryActionLogCommentsRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryActionLogCommentsRequest extends BaseRequest {
    public class Body {
        public Long topicId;
        /**
         * Boxed Long, so it may be left null, which pageNo and pageSize cannot.
         */
        public Long commentUserId;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryActionLogCommentsRequest() {
        cmdType = "QueryActionLogCommentsRequest";
    }

    @Override
    public String toString() {
        return QueryActionLogCommentsRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
