/*
 * Paged request by commentId, tagged with command type QueryFolderCommentRepliesRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryFolderCommentRepliesRequest extends BaseRequest {
    public class Body {
        public Long commentId;
        /**
         * The Long commentId starts null, while pageNo and pageSize are ints and read 0 until set.
         */
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryFolderCommentRepliesRequest() {
        cmdType = "QueryFolderCommentRepliesRequest";
    }

    @Override
    public String toString() {
        return QueryFolderCommentRepliesRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
