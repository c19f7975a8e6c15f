/*
 * Response whose body lists CoinProduct items, read from the JSON key products as fixed by
 * SerializedName.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.CoinProduct;

import java.util.List;

public class QueryCoinProductListResponse extends BaseResponse {
    public Body body;

    public class Body {
        @SerializedName("products")
        public List<CoinProduct> products;
    }
}
