/*
 * Response body that wraps one PayResult, laid out the same way as the chapter-item payment
 * response.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.net.entity.response.BaseResponse;

public class PayCoinProductResponse extends BaseResponse {

    public class Body {
        public PayResult payResult;
    }

    public Body body;

}
