/*
 * Response that returns the available pay modes together with the coin products.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.CoinProduct;
import com.belrivo.book.mvp.bean.PayMode;

import java.util.List;

public class QueryCoinProductListResponse extends BaseResponse {

    public Body body;

    public class Body {

        /**
         * Both keys are pinned, so renaming either field in Java keeps the JSON keys unchanged.
         */
        @SerializedName("paymodes")
        public List<PayMode> paymodes;

        @SerializedName("products")
        public List<CoinProduct> products;
    }
}
