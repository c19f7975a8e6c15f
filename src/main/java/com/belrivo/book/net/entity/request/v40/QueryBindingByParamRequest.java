/*
 * Request carrying three String fields, id, type and unionid, tagged with command type
 * QueryBindingByParamRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryBindingByParamRequest extends BaseRequest {
    public class Body {
        /**
         * All three are Strings and start as null.
         */
        public String id;
        public String type;
        public String unionid;
    }
    public Body body;

    public QueryBindingByParamRequest() {
        cmdType = "QueryBindingByParamRequest";
    }

    @Override
    public String toString() {
        return QueryBindingByParamRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
