/*
 * Carries a response body that lists auto-pay book entries under autoPayList, with two int counts,
 * max and total, beside the inherited BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.AutoPayBookInfo;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class AutoPayListResponse extends BaseResponse {

    public class Body {
        public List<AutoPayBookInfo> autoPayList;
        public int max;
        public int total;
    }

    public Body body;

}
