/*
 * Request wrapping one UserCommentLog, tagged with command type PublishFolderCommentReplyRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.request.BaseRequest;

public class PublishFolderCommentReplyRequest extends BaseRequest {
    /**
     * Same field as PublishFolderCommentRequest; the cmdType set in the constructor is what
     * differs between them.
     */
    public class Body {
        public UserCommentLog comment;
    }
    public Body body;

    public PublishFolderCommentReplyRequest() {
        cmdType = "PublishFolderCommentReplyRequest";
    }

    @Override
    public String toString() {
        return PublishFolderCommentReplyRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
