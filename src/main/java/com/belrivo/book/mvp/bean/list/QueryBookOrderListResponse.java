/*
 * Response holding one page of book orders, with the page number and max size.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.BookOrderList;

import java.util.List;

public class QueryBookOrderListResponse  extends BaseResponse {
    public Body body;

    public class Body{

        public int pageNo;

        public int max;

        public List<BookOrderList> orders;

    }
}
