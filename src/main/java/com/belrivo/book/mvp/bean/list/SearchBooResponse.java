/*
 * Response whose body holds the search results as SearchBook entries.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.SearchBook;

import java.util.List;

public class SearchBooResponse  extends BaseResponse {


    public Body body;

    public class Body{

        /**
         * Reads the JSON key books into the field named bookList.
         */
        @SerializedName("books")
        public List<SearchBook> bookList;
    }

}
