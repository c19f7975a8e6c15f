/*
 * Paged request by columnId, tagged with command type QueryDiscoveryFolderListRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryDiscoveryFolderListRequest extends BaseRequest {
    /**
     * Same three fields as QueryDiscoveryFolderPorletRequest; columnId may be null, while the
     * paging ints default to 0.
     */
    public class Body {
        public Long columnId;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public QueryDiscoveryFolderListRequest() {
        cmdType = "QueryDiscoveryFolderListRequest";
    }

    @Override
    public String toString() {
        return QueryDiscoveryFolderListRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
