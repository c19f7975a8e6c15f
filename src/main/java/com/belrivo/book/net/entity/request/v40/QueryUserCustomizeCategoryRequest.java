/*
 * Request with an empty Body class, tagged with command type QueryUserCustomizeCategoryRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryUserCustomizeCategoryRequest extends BaseRequest {
    /**
     * Declares no fields, so body can be null or an empty instance.
     */
    public class Body {
    }
    public Body body;

    public QueryUserCustomizeCategoryRequest() {
        cmdType = "QueryUserCustomizeCategoryRequest";
    }

    @Override
    public String toString() {
        return QueryUserCustomizeCategoryRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
