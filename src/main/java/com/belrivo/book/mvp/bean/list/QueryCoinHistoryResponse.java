/*
 * Response holding one page of ExCoinHistory records, with pageNo and max.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.ExCoinHistory;

import java.util.List;

public class QueryCoinHistoryResponse  extends BaseResponse {
    public Body body;

    public class Body {
        public int pageNo;

        public int max;

        public List<ExCoinHistory> list;

    }
}
