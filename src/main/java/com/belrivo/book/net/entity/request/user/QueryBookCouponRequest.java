/*
 * Paged book coupon query whose body holds the page number, the page size and the user id.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryBookCouponRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }


    public class Body {
        public int pageNo;
        /**
         * Defaults to 10 per page, and the int pageNo starts at 0 unless it is set.
         */
        public int pageSize = 10;
        public String userId;
    }
}
