/*
 * Request carrying userdirid, userId, dirid and a String dircode, tagged with command type
 * QueryUserFoldersRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserFoldersRequest extends BaseRequest {
    public class Body {
        /**
         * This Body has no pageNo or pageSize, and all four fields start null.
         */
        public Long userdirid;
        public Long userId;
        public Long dirid;
        public String dircode;
    }
    public Body body;

    public QueryUserFoldersRequest() {
        cmdType = "QueryUserFoldersRequest";
    }

    @Override
    public String toString() {
        return QueryUserFoldersRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
