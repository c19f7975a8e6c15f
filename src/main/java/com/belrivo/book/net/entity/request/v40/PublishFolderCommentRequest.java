/*
 * Request wrapping one UserCommentLog, tagged with command type PublishFolderCommentRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.request.BaseRequest;

public class PublishFolderCommentRequest extends BaseRequest {
    public class Body {
        public UserCommentLog comment;
    }
    public Body body;

    /**
     * Assigns the cmdType inherited from BaseRequest; nothing else is initialised, so body starts
     * null.
     */
    public PublishFolderCommentRequest() {
        cmdType = "PublishFolderCommentRequest";
    }

    @Override
    public String toString() {
        return PublishFolderCommentRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
