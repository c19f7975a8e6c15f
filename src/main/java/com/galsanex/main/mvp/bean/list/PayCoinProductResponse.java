/*
 * Response whose body holds the PayResult of paying for a coin product, in the same shape as the
 * chapter payment response.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.PayResult;

/** 支付信息 */
public class PayCoinProductResponse extends  BaseResponse {
    public Body body;

    public class Body {
        /**	支付结果*/
        public PayResult payResult;
    }
}
