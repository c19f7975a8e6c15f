/*
 * Paged request whose body holds the page number, page size and user id, the same shape as the
 * coin history query.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryExCoinHistRequest extends BaseRequest {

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
         * The page size defaults to 20.
         */
        public int pageSize=20;
        public String userId;
    }
}
