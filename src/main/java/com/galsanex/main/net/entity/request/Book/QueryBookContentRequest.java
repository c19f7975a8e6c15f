/*
 * Request for the content of one chapter. It sends user, book and chapter IDs, like the chapter
 * pay-item request.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取书籍内容请求
 */
public class QueryBookContentRequest extends BaseRequest{

    public Body body;

    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class, so it can only be built from an existing request.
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
         * 章节id
         */
        public String chapterid;

    }

}
