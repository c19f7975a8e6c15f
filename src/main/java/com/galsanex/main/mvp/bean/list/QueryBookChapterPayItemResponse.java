/*
 * Response carrying the chapter pay items together with two int balances, userAmount and
 * bookCouponAmount. The list is named orderList but holds ChapterPayItem objects.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.ChapterPayItem;

import java.util.List;

/** 获取章节支付列表 list<ChapterPayItem>，现金余额,卷余额*/
public class QueryBookChapterPayItemResponse extends BaseResponse {
    public Body body;

    public class Body {
        //<ChapterPayItem>
        public List<ChapterPayItem> orderList;
        //账户余额
        public int userAmount;
        //卷余额
        public int bookCouponAmount;
    }
}
