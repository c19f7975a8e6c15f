/*
 * Paged coin history query for a user, carrying the page number, page size and user id.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryCoinHistoryRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    public class Body{
        public int pageNo;
        /**
         * Defaults to 20 rows per page, and pageNo begins at 0.
         */
        public int pageSize=20;
        public String userId;
    }
}
