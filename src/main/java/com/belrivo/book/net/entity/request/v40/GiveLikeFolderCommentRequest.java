/*
 * Request with commentId, replyId and int flag, tagged with command type
 * GiveLikeFolderCommentRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class GiveLikeFolderCommentRequest extends BaseRequest {
    public class Body {
        /**
         * The Long ids stay null when unset, while flag, being an int, starts at 0.
         */
        public Long commentId;
        public Long replyId;
        public int flag;
    }
    public Body body;

    public GiveLikeFolderCommentRequest() {
        cmdType = "GiveLikeFolderCommentRequest";
    }

    @Override
    public String toString() {
        return GiveLikeFolderCommentRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
