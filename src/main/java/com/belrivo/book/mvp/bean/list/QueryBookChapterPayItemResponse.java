/*
 * Chapter pay-item response whose body joins two int amounts, the payable items and a banner list.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.bean.ChapterPayItem;

import java.util.List;

public class QueryBookChapterPayItemResponse extends BaseResponse{


    public Body body;

    public class Body  {
        public int bookCouponAmount;

        public int userAmount;

        public List<ChapterPayItem> orderList;

        /**
         * Maps the JSON key spelled banerList onto the field named bannerList, so Java code uses
         * the corrected name.
         */
        @SerializedName("banerList")
        public List<Banner> bannerList;

    }
}
