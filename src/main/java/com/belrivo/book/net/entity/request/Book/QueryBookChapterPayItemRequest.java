/*
 * Body carries user, bookid and chapterid Strings; the class's simple name equals the value of
 * CmdType.GET_MORE_BOOK_CHAPTER, not of a constant named after it.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryBookChapterPayItemRequest  extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public String bookid;
        public String chapterid;
    }

    @Override
    public String toString() {
        return "QueryBookChapterPayItemRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
