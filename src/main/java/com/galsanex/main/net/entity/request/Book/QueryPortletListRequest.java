/*
 * Request for the list of book categories of one channel, chosen by an integer channelId.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取书籍分类特供请求对象
 */
public class QueryPortletListRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * initBook, the initial number of books, defaults to 6; channelId is 0 until set.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 渠道
         */
        public int channelId;
        /**
         * 初始化书籍大小
         */
        public int initBook = 6;
    }

}
