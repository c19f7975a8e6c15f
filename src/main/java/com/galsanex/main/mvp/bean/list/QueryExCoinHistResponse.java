/*
 * Paged response whose body holds a list of ExCoinBayHistory entries together with int max and
 * pageNo values.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.ExCoinBayHistory;

import java.util.List;

public class QueryExCoinHistResponse extends BaseResponse {
    public Body body;

    public class Body {
        public List<ExCoinBayHistory> list;
        public int max;
        public int pageNo;
    }
}
