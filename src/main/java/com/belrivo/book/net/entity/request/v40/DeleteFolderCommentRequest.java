/*
 * Request carrying topic, comment and reply ids, tagged with command type
 * DeleteFolderCommentRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class DeleteFolderCommentRequest extends BaseRequest {
    public class Body {
        public Long topicId;
        public Long commentId;
        public Long replyId;
    }
    public Body body;

    public DeleteFolderCommentRequest() {
        cmdType = "DeleteFolderCommentRequest";
    }

    @Override
    public String toString() {
        // Appends the superclass toString after the body, so inherited fields are printed too.
        return DeleteFolderCommentRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
