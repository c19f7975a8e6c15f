/*
 * Paged request by columnId, tagged with command type QueryDiscoveryUserPorletRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryDiscoveryUserPorletRequest extends BaseRequest {
    /**
     * Inner class, so construct it through an enclosing request, as request.new Body(), then
     * assign it to body.
     */
    public class Body {
        public Long columnId;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryDiscoveryUserPorletRequest() {
        cmdType = "QueryDiscoveryUserPorletRequest";
    }

    @Override
    public String toString() {
        return QueryDiscoveryUserPorletRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
