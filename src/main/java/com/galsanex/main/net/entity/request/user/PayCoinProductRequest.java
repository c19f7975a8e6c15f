/*
 * Top-up request: the body names the user, pay mode, product ID and current flow serial number.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 用户充值接口
 */
public class PayCoinProductRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "PayCoinProductRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * All four fields are strings; fill them before createSign, since the signed JSON includes the
     * body.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 支付类型
         */
        public String payMode;
        /**
         * 商品ID
         */
        public String productId;
        /**
         * 当前流水号
         */
        public String flow_seq;

    }
}
