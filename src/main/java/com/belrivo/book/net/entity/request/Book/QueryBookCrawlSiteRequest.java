/*
 * Body pairs a user id with a domain String; the class name equals the value of
 * CmdType.QUERY_BOOK_CRAWL_SITE.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryBookCrawlSiteRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public String domain;
    }

    @Override
    public String toString() {
        return "QueryBookCrawlSiteRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
