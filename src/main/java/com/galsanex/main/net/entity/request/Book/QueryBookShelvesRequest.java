/*
 * Request for the user's bookshelf; its body carries only a user ID.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取书架信息请求对象
 */
public class QueryBookShelvesRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryBookShelvesRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class; create it as request.new Body().
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
    }

}
