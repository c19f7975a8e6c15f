/*
 * Envelope with a user id and an Integer type that stays null unless set; the class's simple name
 * is the text held by CmdType.QUERY_ADLIST_CONTENT.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 广告列表获取
 */
public class QueryBannersRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public Integer type;

    }

    @Override
    public String toString() {
        return "QueryBannersRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
