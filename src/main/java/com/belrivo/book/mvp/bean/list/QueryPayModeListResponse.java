/*
 * Response whose body lists the available PayMode entries under the pinned key paymodes.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.PayMode;

import java.util.List;

public class QueryPayModeListResponse extends BaseResponse {

    public Body body;

    public class Body{
        @SerializedName("paymodes")
        public List<PayMode> paymodes;
    }
}
