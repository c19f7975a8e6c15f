/*
 * Request holding a single topicId in its body, tagged with command type DeleteActionLogRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class DeleteActionLogRequest extends BaseRequest {
    public class Body {
        public Long topicId;
    }
    public Body body;

    /**
     * Sets the inherited cmdType; body stays null until the caller assigns one.
     */
    public DeleteActionLogRequest() {
        cmdType = "DeleteActionLogRequest";
    }

    @Override
    public String toString() {
        return DeleteActionLogRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
