/*
 * Response whose body holds the category channel list.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.CategoryChannel;

import java.util.List;

public class QueryCategoryListPageResponse  extends BaseResponse{

    public Body body;

    public class Body{

        /**
         * Pins the JSON key to channelList, so renaming the field keeps the same key.
         */
        @SerializedName("channelList")
        public List<CategoryChannel> channelList;
    }
}
