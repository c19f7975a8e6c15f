/*
 * Response listing shelf books. SerializedName maps the JSON key books onto the Java field
 * activityInfos.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.ShelfBook;

import java.util.List;

/**
 * body 书架中显示的书籍
 *
 *       book 书籍信息
 */
public class QueryBookShelvesResponse extends BaseResponse{
    public Body body;

    public class Body {
        @SerializedName("books")
        public List<ShelfBook> activityInfos;
    }
}
