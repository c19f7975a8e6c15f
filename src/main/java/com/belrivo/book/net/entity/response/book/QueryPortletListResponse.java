/*
 * Response whose body carries portlets, a list of PortletGroup entries, plus inherited status
 * fields.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.PortletGroup;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryPortletListResponse extends BaseResponse {

    public class Body {
        public List<PortletGroup> portlets;
    }

    public Body body;

}
