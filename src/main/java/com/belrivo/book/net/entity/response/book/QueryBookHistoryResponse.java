/*
 * Response whose body carries the list of HistoryBook entries, alongside inherited seq, code and
 * errMsg.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.HistoryBook;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookHistoryResponse extends BaseResponse {

    public class Body {
        public List<HistoryBook> books;
    }

    public Body body;

}
