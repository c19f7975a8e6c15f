/*
 * Response whose body lists book orders as BookOrderList objects in the orders field.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.BookOrderList;

import java.util.List;

/**
 * 获取订单列表
 * */
public class QueryBookOrderListResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**书籍订单的列表*/
        public List<BookOrderList> orders;
    }
}
