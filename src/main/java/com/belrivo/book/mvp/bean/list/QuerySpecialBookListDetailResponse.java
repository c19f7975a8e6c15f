/*
 * Response with one SpecialBookList in its body, plus page and item totals.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.SpecialBookList;

public class QuerySpecialBookListDetailResponse extends BaseResponse{
    public Body body;
    public class  Body{
        public int totalPage;
        public int totalCount;
        public SpecialBookList booklist;

    }
}
