/*
 * Paged request by userId and topicId, tagged with command type QueryUserActionLogRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserActionLogRequest extends BaseRequest {
    public class Body {
        public Long userId;
        public Long topicId;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    /**
     * Sets only cmdType, and body stays null until the caller attaches a Body.
     */
    public QueryUserActionLogRequest() {
        cmdType = "QueryUserActionLogRequest";
    }

    @Override
    public String toString() {
        return QueryUserActionLogRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
