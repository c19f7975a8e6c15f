/*
 * Recommended books query whose body holds a user id and a page size.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryTodayRecommendBooksRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryTodayRecommendBooksRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    public class Body{
        public String userId;
        /**
         * There is no default here, so pageSize is 0 until the caller sets it.
         */
        public int pageSize;
    }
}
