/*
 * Response holding a PortletBook list with four integer counters: total, totalCount, totalPage and
 * max, each 0 when absent.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryPortletDetailResponse extends BaseResponse {

    public class Body {
        public int total;
        public int totalCount;
        public int totalPage;
        public int max;
        public List<PortletBook> books;
    }

    public Body body;

}
