/*
 * Request carrying a commentId, replyId and int flag, tagged with command type
 * GiveLikeActionLogCommentRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class GiveLikeActionLogCommentRequest extends BaseRequest {
    public class Body {
        public Long commentId;
        public Long replyId;
        /**
         * Primitive int, so it defaults to 0 and is never null, unlike the Long ids.
         */
        public int flag;
    }
    public Body body;

    public GiveLikeActionLogCommentRequest() {
        cmdType = "GiveLikeActionLogCommentRequest";
    }

    @Override
    public String toString() {
        return GiveLikeActionLogCommentRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
