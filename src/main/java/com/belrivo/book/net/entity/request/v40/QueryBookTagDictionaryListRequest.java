/*
 * Request carrying one Integer category, tagged with command type
 * QueryBookTagDictionaryListRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryBookTagDictionaryListRequest extends BaseRequest {
    public class Body {
        /**
         * Boxed Integer rather than int, so it can be null instead of defaulting to 0.
         */
        public Integer category;
    }
    public Body body;

    public QueryBookTagDictionaryListRequest() {
        cmdType = "QueryBookTagDictionaryListRequest";
    }

    @Override
    public String toString() {
        return QueryBookTagDictionaryListRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
