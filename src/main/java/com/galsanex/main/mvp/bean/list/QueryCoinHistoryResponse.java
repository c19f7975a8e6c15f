/*
 * Response whose body holds a list of ExCoinHistory entries in a field named list.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.ExCoinHistory;

import java.util.List;

public class QueryCoinHistoryResponse extends BaseResponse {
    public Body body;

    public class Body {
        public List<ExCoinHistory> list;
    }
}
