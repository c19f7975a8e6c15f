/*
 * Response whose body carries the PayMode list read from the JSON key paymodes, with seq, code and
 * errMsg inherited.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryPayModeListResponse extends BaseResponse {

    public class Body{
        @SerializedName("paymodes")
        public List<PayMode> paymodes;
    }

    public Body body;
}
