/*
 * Response whose body lists Category entries under the pinned key categoryList.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.Category;

import java.util.List;

public class QueryMasterCategoryListResponse extends BaseResponse {

    public Body body;

    public class Body{

        @SerializedName("categoryList")
        public List<Category> categoryList;
    }
}
