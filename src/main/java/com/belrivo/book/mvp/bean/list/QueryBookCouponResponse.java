/*
 * Response holding one page of book coupons in its body, plus totalCount and max.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.BookCoupon;

import java.util.List;

public class QueryBookCouponResponse  extends BaseResponse {

    public Body body;

    public class Body{

        public int totalCount;//总共多少条
        public int max;

        public List<BookCoupon> list;
    }
}
