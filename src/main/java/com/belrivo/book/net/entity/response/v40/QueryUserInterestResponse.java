/*
 * Response body that wraps one UserInterest under user, beside the inherited BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.net.entity.response.BaseResponse;

public class QueryUserInterestResponse extends BaseResponse {

    public class Body {
        public UserInterest user;
    }

    public Body body;
}
