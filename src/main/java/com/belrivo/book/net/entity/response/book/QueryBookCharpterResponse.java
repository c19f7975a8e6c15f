/*
 * Response with one page of Charpter entries plus total count and page count.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookCharpterResponse extends BaseResponse {

    public class Body {
        public int totalCount;
        public int totalPage;
        /**
         * Annotation pins the JSON key to charpters even if the field is renamed.
         */
        @SerializedName("charpters")
        public List<Charpter> charpters;
    }

    public Body body;

}
