/*
 * Response whose body lists the user's CardCoupon entries.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.CardCoupon;

import java.util.List;

public class QueryCardCouponResponse extends BaseResponse {

    /**
     * The qualified type name refers to the same inner Body that the other classes write plainly.
     */
    public QueryCardCouponResponse.Body body;

    public class Body {
        public List<CardCoupon> cards;
    }

}
