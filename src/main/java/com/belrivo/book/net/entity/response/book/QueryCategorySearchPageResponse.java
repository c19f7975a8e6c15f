/*
 * Response whose body carries categoryList, a list of SonCategory entries, plus inherited status
 * fields.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.SonCategory;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryCategorySearchPageResponse extends BaseResponse {

    public class Body {
        public List<SonCategory> categoryList;
    }

    public Body body;
}
