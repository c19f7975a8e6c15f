/*
 * Response whose body lists SonCategory entries for the category search page.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.SonCategory;

import java.util.List;

public class QueryCategorySearchPageResponse  extends BaseResponse{

    public Body body;

    public class Body{


        public List<SonCategory> categoryList;
    }
}
