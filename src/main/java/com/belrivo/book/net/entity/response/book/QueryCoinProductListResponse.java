/*
 * Response listing CoinProduct entries together with the PayMode options, both read into the body.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.CoinProduct;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryCoinProductListResponse extends BaseResponse {

    public class Body{

        @SerializedName("products")
        public List<CoinProduct> products;
        /**
         * Lower-case JSON key paymodes maps to this list.
         */
        @SerializedName("paymodes")
        public List<PayMode> paymodes;
    }

    public Body body;
}
