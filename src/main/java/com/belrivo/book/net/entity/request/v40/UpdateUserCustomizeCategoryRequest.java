/*
 * Request carrying a List of Category under categorys, tagged with command type
 * UpdateUserCustomizeCategoryRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.net.entity.request.BaseRequest;

import java.util.List;

public class UpdateUserCustomizeCategoryRequest extends BaseRequest {
    public class Body {
        /**
         * Starts null, and a null list and an empty list are distinct states for this field.
         */
        public List<Category> categorys;
    }
    public Body body;

    public UpdateUserCustomizeCategoryRequest() {
        cmdType = "UpdateUserCustomizeCategoryRequest";
    }

    @Override
    public String toString() {
        return UpdateUserCustomizeCategoryRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
