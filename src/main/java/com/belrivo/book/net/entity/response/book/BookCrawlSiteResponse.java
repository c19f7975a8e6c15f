/*
 * Response whose body carries one CrawlSite, with status fields inherited from BaseResponse.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.net.entity.response.BaseResponse;
import com.belrivo.book.util.webmagic.CrawlSite;

public class BookCrawlSiteResponse extends BaseResponse{

    public class Body{
        public CrawlSite site;
    }

    public Body  body;
}
