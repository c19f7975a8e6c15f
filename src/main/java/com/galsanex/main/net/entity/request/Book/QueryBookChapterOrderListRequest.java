/*
 * Request for the chapters of one book that the user has bought.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取书籍已购买章节列表请求对象
 */
public class QueryBookChapterOrderListRequest extends BaseRequest{

    public Body body;

    @Override
    public String toString() {
        return "QueryBookChapterOrderListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * pageSize defaults to 99999, so one request asks for up to 99999 entries unless the caller
     * lowers it.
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
         * 分页大小
         */
        public int pageSize = 99999;

    }

}
