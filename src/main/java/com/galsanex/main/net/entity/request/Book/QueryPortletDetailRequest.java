/*
 * Request for one page of book details within a book category, keyed by an integer portletId.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取书籍详情列表请求对象
 */
public class QueryPortletDetailRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * pageNo starts at 0 as the int default and pageSize starts at 20; portletId is also 0 until
     * set.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 书籍类型id
         */
        public int portletId;
        /**
         * 分页索引
         */
        public int pageNo;
        /**
         * 分页大小
         */
        public int pageSize = 20;
    }

}
