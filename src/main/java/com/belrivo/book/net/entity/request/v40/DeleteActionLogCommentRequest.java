/*
 * Request carrying topic, comment and reply ids, tagged with command type
 * DeleteActionLogCommentRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class DeleteActionLogCommentRequest extends BaseRequest {
    public class Body {
        /**
         * Boxed Long fields start as null, unlike int fields, so any id left unset stays null.
         */
        public Long topicId;
        public Long commentId;
        public Long replyId;
    }
    public Body body;

    public DeleteActionLogCommentRequest() {
        cmdType = "DeleteActionLogCommentRequest";
    }

    @Override
    public String toString() {
        return DeleteActionLogCommentRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
