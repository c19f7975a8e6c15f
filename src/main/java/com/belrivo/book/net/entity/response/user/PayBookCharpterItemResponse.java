/*
 * Response body that wraps one PayResult under payResult, beside the inherited BaseResponse
 * fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.net.entity.response.BaseResponse;

public class PayBookCharpterItemResponse extends BaseResponse {

    public class Body {
        public PayResult payResult;
    }

    public Body body;

}
