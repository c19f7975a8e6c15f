/*
 * Response with a BookMaster list plus total and max counts.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.BookMaster;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryMasterListByCategoryResponse extends BaseResponse {

    /**
     * total and max are Integer, so they stay null rather than zero when the JSON omits them.
     */
    public class Body {
        /** 书单数量 */
        public Integer total;
        /** 每次获取的列表最大值 */
        public Integer max;
        @SerializedName("masterList")
        public List<BookMaster> masterList;
    }

    public Body body;

}
