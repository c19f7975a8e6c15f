/*
 * Response whose body holds a list of BookCoupon objects in a field named list.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.BookCoupon;

import java.util.List;

/**
 * extends BaseResponse
    list 卷的列表
 */
public class QueryBookCouponResponse extends BaseResponse {
    public Body body;

    public class Body {
        public List<BookCoupon> list;
    }
}
