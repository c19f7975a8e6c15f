/*
 * Response whose body carries a list of PortletBook objects in a field named books.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.PortletBook;

import java.util.List;

/**
 * 获取 	PortletBook
 */
public class QueryPortletDetailResponse extends BaseResponse {
    /*body*/
    public Body body;
    public class Body {
        /*PortletBook  列表*/
        public List<PortletBook> books;
    }
}
