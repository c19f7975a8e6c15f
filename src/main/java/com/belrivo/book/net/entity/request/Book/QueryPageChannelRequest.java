/*
 * Body carries a user id, a menu and a portal as Strings, each null until set; the class name
 * equals the value of CmdType.QUERY_PAGE_CHANNEL.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 获取页面通道请求
 */
public class QueryPageChannelRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public String menu;
        public String portal;
    }

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
