/*
 * Request for the pay details of one chapter, identified by user, book and chapter IDs.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取书本章节信息请求对象
 */
public class QueryBookChapterPayItemRequest extends BaseRequest{

    public Body body;

    @Override
    public String toString() {
        return "QueryBookChapterPayItemRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * All three fields are strings that stay null until set; create this inner class with
     * request.new Body().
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
