/*
 * Response carrying one page of chapters along with page and item totals.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.Charpter;

import java.util.List;

public class QueryBookCharpterResponse extends BaseResponse {

    public Body body;

    public class Body{
        public int totalPage;

        public int totalCount;

        /**
         * Fixes the JSON key to charpters, so renaming the Java field leaves the key unchanged.
         */
        @SerializedName("charpters")
        public List<Charpter> charpters;
    }
}
