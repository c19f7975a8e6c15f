/*
 * Response holding one page of BookOrderList entries together with the page number and a max
 * value.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.BookOrderList;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookOrderListResponse extends BaseResponse {

    public class Body {
        public int pageNo;
        public int max;
        public List<BookOrderList> orders;
    }

    public Body body;

}
