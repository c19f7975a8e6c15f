/*
 * Paged request by userdirid and userId, tagged with command type QueryUserBooksRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserBooksRequest extends BaseRequest {
    /**
     * Has the same fields as QueryFolderCommentsRequest, and the cmdType value is what differs.
     */
    public class Body {
        public Long userdirid;
        public Long userId;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryUserBooksRequest() {
        cmdType = "QueryUserBooksRequest";
    }

    @Override
    public String toString() {
        return QueryUserBooksRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
