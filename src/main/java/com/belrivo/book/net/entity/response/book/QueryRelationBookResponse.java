/*
 * Response whose body carries a list of RelationBook entries read from the JSON key books.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.RelationBook;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryRelationBookResponse extends BaseResponse {

    public class Body {
        @SerializedName("books")
        public List<RelationBook> books;
    }

    public Body body;

}
