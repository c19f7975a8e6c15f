/*
 * Paged request by columnId, tagged with command type QueryDiscoveryFolderPorletRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryDiscoveryFolderPorletRequest extends BaseRequest {
    public class Body {
        public Long columnId;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryDiscoveryFolderPorletRequest() {
        cmdType = "QueryDiscoveryFolderPorletRequest";
    }

    @Override
    public String toString() {
        // Concatenates the qualified class name, the body and the superclass toString into one
        // line.
        return QueryDiscoveryFolderPorletRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
