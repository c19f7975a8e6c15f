/*
 * Response for the shelf: a background image URL string, a list of shelf books and a list of
 * folders.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

/**
 * body
 * "background":"背景图URL"
 * "books": //书列表
 * "dirs": //文件夹列表
 */
public class QueryBookShelvesResponse extends BaseResponse {

    public class Body {
        public String background;
        @SerializedName("books")
        public List<ShelfBook> books;
        /**
         * JSON key dirs fills the folder list; books fills the book list.
         */
        @SerializedName("dirs")
        public List<ShelfFolder> dirs;
    }

    public Body body;
}
