/*
 * Response holding a PortletBook list with four integer counters: max, myHits, likeHits and total.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookListByMasterResponse extends BaseResponse {

    public class Body {
        public int max;
        public int myHits;
        public int likeHits;
        public int total;
        /**
         * Annotation fixes the JSON key as bookList even if the field is renamed.
         */
        @SerializedName("bookList")
        public List<PortletBook> bookList;
    }

    public Body body;

}
