/*
 * Paged request with only pageNo and pageSize, tagged with command type
 * QueryDiscoveryActionLogRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryDiscoveryActionLogRequest extends BaseRequest {
    public class Body {
        /**
         * Primitive ints default to 0, so unset paging values read as 0.
         */
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryDiscoveryActionLogRequest() {
        cmdType = "QueryDiscoveryActionLogRequest";
    }

    @Override
    public String toString() {
        return QueryDiscoveryActionLogRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
