/*
 * Search response whose body maps the JSON key books onto the bookList field, which holds the
 * SearchBook results.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.SearchBook;

import java.util.List;

public class SearchBooResponse extends BaseResponse {
    /*body*/
    public Body body;

    public class Body {
        /*SearchBook 搜索书籍的列表.*/
        @SerializedName("books")
        public List<SearchBook> bookList;
    }
}
