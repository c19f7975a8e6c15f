/*
 * Request sent when the user starts reading a book, carrying the user and book IDs.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 开始阅读请求对象
 */
public class StartReadRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class; both fields are strings that stay null until set.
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

    }

}
