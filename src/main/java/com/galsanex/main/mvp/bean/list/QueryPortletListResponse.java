/*
 * Response for the book-list query; its body carries a list of Portlet objects.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.Portlet;

import java.util.List;

/**
*查询书单
 */
public class QueryPortletListResponse extends BaseResponse {
    /*body*/
    public Body body;

    public class Body {
        /* Portlet*/
        public List<Portlet> portlets;
    }
}
