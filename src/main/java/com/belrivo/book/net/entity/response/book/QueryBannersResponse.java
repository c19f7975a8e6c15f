/*
 * Response whose body carries the list of Banner items, plus inherited seq, code and errMsg.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBannersResponse extends BaseResponse {

    public class Body {
        public List<Banner> banners;
    }

    public Body body;
}
