/*
 * Response whose body holds the PayResult of paying for book chapter items.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.PayResult;

/** 支付信息 */
public class PayBookCharpterItemResponse extends  BaseResponse {
    public Body body;

    public class Body {
        /**	支付结果*/
        public PayResult payResult;
    }
}
