/*
 * Body has the same three String fields as QueryBookChapterPayItemRequest's, user id, bookid and
 * chapterid, each null until set.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 书籍内容获取
 */
public class QueryBookContentRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public String bookid;
        public String chapterid;
    }
    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

}
