/*
 * Response whose body holds the search results as a SearchBook list.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.SearchBook;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class SearchBooResponse extends BaseResponse {

    public class Body {
        /**
         * JSON key books is read into the differently named field bookList.
         */
        @SerializedName("books")
        public List<SearchBook> bookList;
    }

    public Body body;

}
