/*
 * Paged request by commentId, with pageNo and pageSize, tagged with command type
 * QueryActionLogCommentRepliesRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryActionLogCommentRepliesRequest extends BaseRequest {
    public class Body {
        public Long commentId;
        /**
         * Both paging fields are int and default to 0 if the caller leaves them unset.
         */
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryActionLogCommentRepliesRequest() {
        cmdType = "QueryActionLogCommentRepliesRequest";
    }

    @Override
    public String toString() {
        return QueryActionLogCommentRepliesRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
