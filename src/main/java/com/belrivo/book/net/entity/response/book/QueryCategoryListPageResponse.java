/*
 * Response whose body carries a list of CategoryChannel entries.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.CategoryChannel;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryCategoryListPageResponse extends BaseResponse {

    public class Body {
        /**
         * Annotation keeps the JSON key channelList stable if the field is renamed.
         */
        @SerializedName("channelList")
        public List<CategoryChannel> channelList;
    }

    public Body body;

}
