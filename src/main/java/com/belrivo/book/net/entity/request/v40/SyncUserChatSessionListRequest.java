/*
 * Paged request with an int flag, tagged with command type SyncUserChatSessionListRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class SyncUserChatSessionListRequest extends BaseRequest {
    public class Body {
        /**
         * All three fields are primitive ints, so none can be null and any left unset reads 0.
         */
        public int flag;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public SyncUserChatSessionListRequest() {
        cmdType = "SyncUserChatSessionListRequest";
    }

    @Override
    public String toString() {
        return SyncUserChatSessionListRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
