/*
 * Response whose body holds a BookCoupon list with a total count and a max value; int fields are 0
 * when absent.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.BookCoupon;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookCouponResponse extends BaseResponse {
    public class Body {
        public int                 max;
        public int                 totalCount;
        public List<BookCoupon>    list;

    }

    public Body body;

}
