/*
 * Request wrapping one UserActionLog in body.log, tagged with command type
 * PublishActionLogRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.net.entity.request.BaseRequest;

public class PublishActionLogRequest extends BaseRequest {
    public class Body {
        /**
         * Null until the caller assigns it; Body itself must be built as request.new Body().
         */
        public UserActionLog log;
    }
    public Body body;

    public PublishActionLogRequest() {
        cmdType = "PublishActionLogRequest";
    }

    @Override
    public String toString() {
        return PublishActionLogRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
