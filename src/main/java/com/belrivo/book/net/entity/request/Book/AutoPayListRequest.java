/*
 * Request envelope whose body carries a user id, page number, page size and an autoPay value, all
 * as Strings; pageSize starts as the text "20".
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class AutoPayListRequest extends BaseRequest {

    public Body body;

    public class Body {
        public String userId;
        public String pageNum;
        public String pageSize = "20";
        public String autoPay;
    }
    @Override
    public String toString() {
        return "AutoPayListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
