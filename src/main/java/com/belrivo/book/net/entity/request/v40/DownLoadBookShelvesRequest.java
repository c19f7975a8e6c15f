/*
 * Request carrying one userId, tagged with command type DownLoadBookShelvesRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class DownLoadBookShelvesRequest extends BaseRequest {
    /**
     * Inner class needs an enclosing instance, so build it with request.new Body().
     */
    public class Body {
        public Long userId;
    }
    public Body body;

    public DownLoadBookShelvesRequest() {
        cmdType = "DownLoadBookShelvesRequest";
    }

    @Override
    public String toString() {
        return DownLoadBookShelvesRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
