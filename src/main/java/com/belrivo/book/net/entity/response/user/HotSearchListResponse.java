/*
 * Response body that holds a list of hot-search entries under hotWords, beside the inherited
 * BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.HotSearchInfo;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class HotSearchListResponse extends BaseResponse {

    public class Body {
        public List<HotSearchInfo> hotWords;
    }

    public Body body;
}
