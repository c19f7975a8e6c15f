/*
 * Response listing PortletBook entries, along with two hit counters and max and total counts.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.PortletBook;

import java.util.List;

public class QueryBookListByMasterResponse extends BaseResponse {

    public Body        body;

    public class Body{
        public int likeHits;

        public int myHits;

        public int max;

        public int total;
        
        /**
         * Pins the JSON key to bookList, independent of the Java field name.
         */
        @SerializedName("bookList")
        public List<PortletBook> bookList;
    }
}
