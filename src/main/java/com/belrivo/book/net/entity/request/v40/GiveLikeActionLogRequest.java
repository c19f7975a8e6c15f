/*
 * Request carrying a topicId and an int flag, tagged with command type GiveLikeActionLogRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class GiveLikeActionLogRequest extends BaseRequest {
    public class Body {
        public Long topicId;
        /**
         * Defaults to 0 when the caller does not set it.
         */
        public int flag;
    }
    public Body body;

    public GiveLikeActionLogRequest() {
        cmdType = "GiveLikeActionLogRequest";
    }

    @Override
    public String toString() {
        return GiveLikeActionLogRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
