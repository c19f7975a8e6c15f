/*
 * Request carrying one Integer isDefault, tagged with command type QueryDiscoveryColumnsRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryDiscoveryColumnsRequest extends BaseRequest {
    public class Body {
        /**
         * Integer, not int, so when left unset it stays null rather than 0.
         */
        public Integer isDefault;
    }
    public Body body;

    public QueryDiscoveryColumnsRequest() {
        cmdType = "QueryDiscoveryColumnsRequest";
    }

    @Override
    public String toString() {
        return QueryDiscoveryColumnsRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
