/*
 * Response whose body lists RelationBook entries under the pinned key books.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.RelationBook;

import java.util.List;

public class QueryRelationBookResponse extends BaseResponse {

    public Body body;

    public class Body{

        @SerializedName("books")
        public List<RelationBook> books;
    }
}
