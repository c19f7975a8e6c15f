/*
 * Paged request by userdirid and userId, tagged with command type QueryFolderCommentsRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryFolderCommentsRequest extends BaseRequest {
    public class Body {
        /**
         * Both ids are boxed Longs and may be null, while the paging ints default to 0.
         */
        public Long userdirid;
        public Long userId;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryFolderCommentsRequest() {
        cmdType = "QueryFolderCommentsRequest";
    }

    @Override
    public String toString() {
        return QueryFolderCommentsRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
