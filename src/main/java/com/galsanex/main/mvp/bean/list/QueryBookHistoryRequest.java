/*
 * Despite the word Request in its name, it extends BaseResponse, and its body carries a list of
 * HistoryBook records.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.HistoryBook;

import java.util.List;

/**
 *body
 * 返回历史浏览书籍列表。
 */
public class QueryBookHistoryRequest extends BaseResponse {
    public Body body;

    public class Body {
        public List<HistoryBook> books;
    }
}
