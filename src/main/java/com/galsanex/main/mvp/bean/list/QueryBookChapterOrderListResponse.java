/*
 * Response listing chapter orders as ChapterCollection items in body.orderList; Gson leaves that
 * list null if the JSON omits it.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.ChapterCollection;

import java.util.List;

/** extends BaseResponse
    body 章节订单的列表 */
public class QueryBookChapterOrderListResponse extends BaseResponse {
    public Body body;

    public class Body {
        /** orderList 章节订单的列表*/
        public List<ChapterCollection> orderList;
    }
}
