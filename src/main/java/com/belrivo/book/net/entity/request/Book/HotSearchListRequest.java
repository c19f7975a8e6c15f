/*
 * Envelope with a body of one String userId; Body has no toString, so toString prints it as class
 * name and hash, or null if unset.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 热词查询
 */
public class HotSearchListRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
    }

    @Override
    public String toString() {
        return "HotSearchListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
