/*
 * Response whose body carries categoryList, a list of Category entries.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryMasterCategoryListResponse extends BaseResponse {

    public class Body {
        /**
         * The annotation keeps the JSON key categoryList if the field is renamed.
         */
        @SerializedName("categoryList")
        public List<Category> categoryList;
    }

    public Body body;

}
