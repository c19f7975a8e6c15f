/*
 * Body holds an int channelId starting at 0, a userId, and initBook, which defaults to 6; neither
 * int can be null.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 获取门户列表请求
 */
public class QueryPortletListRequest extends BaseRequest {
    public Body body;

    public class Body {
        public int channelId;
        public String userId;
        public int initBook = 6;
    }

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
