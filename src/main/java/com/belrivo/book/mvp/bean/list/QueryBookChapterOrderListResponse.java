/*
 * Response whose body groups the ordered chapters as ChapterCollection entries rather than as
 * single chapters.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.ChapterCollection;

import java.util.List;

public class QueryBookChapterOrderListResponse extends BaseResponse{

    public Body body;

    public class Body{
        public List<ChapterCollection> orderList;

    }
}
