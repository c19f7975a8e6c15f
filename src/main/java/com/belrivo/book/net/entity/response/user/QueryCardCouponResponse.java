/*
 * Response body that holds a list of CardCoupon entries under cards, next to the inherited
 * BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.CardCoupon;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryCardCouponResponse extends BaseResponse {

    public class Body {
        public List<CardCoupon> cards;
    }
    public Body body;

}
