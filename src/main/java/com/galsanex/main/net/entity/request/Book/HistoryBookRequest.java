/*
 * Request for the user's history-read books; its body carries only a user ID.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取历史阅读书籍请求对象
 */
public class HistoryBookRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class, so create it as request.new Body().
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
    }

}
