/*
 * Response whose body holds the reading history as a list of HistoryBook.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.HistoryBook;

import java.util.List;

public class QueryBookHistoryResponse  extends BaseResponse {
    public Body body;

    public class Body{

        public List<HistoryBook> books;
    }
}
