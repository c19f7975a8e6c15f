/*
 * Response holding one SpecialBookList under booklist, with totalCount and totalPage integers.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.SpecialBookList;
import com.belrivo.book.net.entity.response.BaseResponse;

public class QuerySpecialBookListDetailResponse extends BaseResponse {

    public class Body {
        public int totalCount;
        public int totalPage;
        public SpecialBookList booklist;
    }

    public Body body;

}
