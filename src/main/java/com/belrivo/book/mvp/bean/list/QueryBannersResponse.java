/*
 * Response whose body holds a list of Banner entries.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.Banner;

import java.util.List;

public class QueryBannersResponse extends BaseResponse {

    public Body body;

    public class Body{

        public List<Banner> banners;
    }
}
