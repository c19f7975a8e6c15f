/*
 * Response whose body holds a list of Portlet entries.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.Portlet;

import java.util.List;

public class QueryPortletListResponse  extends BaseResponse {

    public Body body;

    public class Body{
        public List<Portlet> portlets;
    }
}
