/*
 * Request to search books by keyword, sending the user ID and the keyword.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 搜索书籍请求对象
 */
public class SearchBookRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * The keyword field is named Keyv; this non-static inner class is created through request.new
     * Body().
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 搜索关键字
         */
        public String Keyv;

    }

}
