/*
 * Request wrapping one UserCommentLog, tagged with command type PublishActionLogCommentRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.request.BaseRequest;

public class PublishActionLogCommentRequest extends BaseRequest {
    public class Body {
        public UserCommentLog comment;
    }
    public Body body;

    public PublishActionLogCommentRequest() {
        cmdType = "PublishActionLogCommentRequest";
    }

    @Override
    public String toString() {
        // Output is the qualified class name, the body in braces, then the superclass text; a
        // missing body prints as null.
        return PublishActionLogCommentRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
