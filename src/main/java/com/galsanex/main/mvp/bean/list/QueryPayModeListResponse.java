/*
 * Response listing the available payment channels as PayMode objects. They are read from the JSON
 * key paymodes through the SerializedName annotation.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.PayMode;

import java.util.List;

/** 获取支付渠道信息 	PayMode*/
public class QueryPayModeListResponse extends BaseResponse {
    /*body*/
    public Body body;

    public class Body {
        /** paymodes PayMode*/
        @SerializedName("paymodes")
        public List<PayMode> paymodes;
    }
}
