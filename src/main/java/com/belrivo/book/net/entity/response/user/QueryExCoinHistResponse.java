/*
 * Paged response body: ExCoinBayHistory entries with int pageNo and max fields, laid out like the
 * coin-history response.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.ExCoinBayHistory;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryExCoinHistResponse extends BaseResponse {

    public class Body {
        public int max;
        public int pageNo;
        public List<ExCoinBayHistory> list;
    }

    public Body body;

}
