/*
 * Response whose body lists RelationBook entries, taken from the JSON key books through
 * SerializedName.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.RelationBook;

import java.util.List;

public class QueryRelationBookResponse extends BaseResponse{
    /*body*/
    public Body body;

    public class Body {
        @SerializedName("books")
        public List<RelationBook> books;
    }
}
