/*
 * Response carrying two integer amounts, a list of ChapterPayItem entries and a banner list.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.bean.ChapterPayItem;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookChapterPayItemResponse extends BaseResponse {

    public class Body {
        public int bookCouponAmount;
        public int userAmount;
        public List<ChapterPayItem> orderList;
        /**
         * Gson reads the JSON key "banerList", not the field name, into bannerList.
         */
        @SerializedName("banerList")
        public List<Banner> bannerList;
    }

    public Body body;

}
