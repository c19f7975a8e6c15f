/*
 * Paged response body: a list of ExCoinHistory entries with int pageNo and max fields, plus the
 * inherited BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.ExCoinHistory;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryCoinHistoryResponse extends BaseResponse {

    public class Body {
        public int max;
        public int pageNo;
        public List<ExCoinHistory> list;
    }
    public Body body;
}
