/*
 * Paged request by recipientId, with startChatId, endChatId and a String sort, tagged with command
 * type SyncUserChatListRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class SyncUserChatListRequest extends BaseRequest {
    public class Body {
        public Long recipientId;
        /**
         * The two chat id bounds are nullable Longs, so either can be left unset.
         */
        public Long startChatId;
        public Long endChatId;
        public String sort;
        public int pageNo;
        public int pageSize;
    }
    public Body body;

    public SyncUserChatListRequest() {
        cmdType = "SyncUserChatListRequest";
    }

    @Override
    public String toString() {
        return SyncUserChatListRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
