/*
 * Request for the list of top-up products, sending a user ID and a product ID.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 查询充值商品列表接口对象
 */
public class QueryCoinProductListRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryCoinProductListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Both fields are strings with no defaults, so they stay null until the caller sets them.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 商品ID
         */
        public String productId;

    }
}
