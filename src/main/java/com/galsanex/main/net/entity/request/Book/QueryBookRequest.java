/*
 * Request for book information with paging. The body sends user and book IDs, a sort-order string,
 * a page size and a page index.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取书籍信息请求对象
 */
public class QueryBookRequest extends BaseRequest{

    public Body body;

    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Paging starts at page 1 with 5000 entries per page unless the caller changes pageNo or
     * pageSize.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 书籍id
         */
        public String bookid;
        /**
         * 排序类型
         */
        public String order;
        /**
         * 分页大小
         */
        public int pageSize = 5000;
        /**
         * 分页索引
         */
        public int pageNo = 1;
    }

}
