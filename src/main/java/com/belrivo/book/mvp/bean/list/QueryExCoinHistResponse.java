/*
 * Response holding one page of ExCoinBayHistory records, with pageNo and max.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.ExCoinBayHistory;

import java.util.List;

public class QueryExCoinHistResponse  extends BaseResponse {

    public Body body;

    public class Body{
        public int pageNo;
        public int max;
        public List<ExCoinBayHistory> list;
    }

}
