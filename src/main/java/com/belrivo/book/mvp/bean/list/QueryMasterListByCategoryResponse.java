/*
 * Response listing BookMaster entries along with total and max counts.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.BookMaster;

import java.util.List;

public class QueryMasterListByCategoryResponse extends BaseResponse {


    public Body        body;

    public class Body{

        /**
         * Integer rather than int, so total and max can be null; check for null before unboxing
         * them to avoid a NullPointerException.
         */
        public Integer         total;

        public Integer         max;

        @SerializedName("masterList")
        public List<BookMaster> masterList;

    }
}
