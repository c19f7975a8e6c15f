/*
 * Response for the bookshelf: a list of ShelfBook plus a background value.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.ShelfBook;

import java.util.List;

public class QueryBookShelvesResponse extends BaseResponse {

    public Body body;

    public class Body{
        /**
         * Kept as a raw String; this class does not parse or check it.
         */
        public String background;

        @SerializedName("books")
        public List<ShelfBook> books;
    }

}
