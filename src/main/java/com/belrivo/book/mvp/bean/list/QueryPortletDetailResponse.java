/*
 * Response holding PortletBook entries along with totalPage, total, totalCount and max counts.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.PortletBook;

import java.util.List;

public class QueryPortletDetailResponse extends BaseResponse {

    public Body body;

    public class Body{

        public int totalPage;

        public int total;

        public int totalCount;

        public int max;

        public List<PortletBook> books;
    }
}
