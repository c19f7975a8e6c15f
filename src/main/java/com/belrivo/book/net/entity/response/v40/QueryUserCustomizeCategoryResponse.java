/*
 * Response body that lists Category entries under the field name categorys, next to the inherited
 * BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryUserCustomizeCategoryResponse extends BaseResponse {

    public class Body {
        public List<Category> categorys;
    }

    public Body body;
}
