/*
 * Body carries a userId, the Keyv String and an int flag starting at 0; the class name equals the
 * value of CmdType.QUERY_SEARCH_BOOK.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 书籍搜索
 */
public class SearchBookRequest extends BaseRequest {

    public Body body;

    public class Body {
        public String userId;
        public String Keyv;
        public int flag ;
    }
    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
