/*
 * Request wrapping one UserCommentLog, tagged with command type
 * PublishActionLogCommentReplyRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.request.BaseRequest;

public class PublishActionLogCommentReplyRequest extends BaseRequest {
    /**
     * Holds the same single comment field as PublishActionLogCommentRequest; the cmdType value is
     * what differs between them.
     */
    public class Body {
        public UserCommentLog comment;
    }
    public Body body;

    public PublishActionLogCommentReplyRequest() {
        cmdType = "PublishActionLogCommentReplyRequest";
    }

    @Override
    public String toString() {
        return PublishActionLogCommentReplyRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
