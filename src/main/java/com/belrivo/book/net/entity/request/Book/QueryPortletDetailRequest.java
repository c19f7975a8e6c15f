/*
 * Body uses primitive ints, so portletId and pageNo start at 0 and pageSize at 20 unless set; only
 * userId can be null.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 获取门户详情请求
 */
public class QueryPortletDetailRequest extends BaseRequest {
    public Body body;

    public class Body {
        public int portletId;
        public int pageSize = 20;
        public int pageNo;
        public String userId;
    }

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
