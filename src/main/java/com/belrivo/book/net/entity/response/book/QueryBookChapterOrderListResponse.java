/*
 * Response whose body holds orderList, a list of ChapterCollection entries; status fields come
 * from BaseResponse.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.ChapterCollection;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookChapterOrderListResponse extends BaseResponse {

    public class Body {
        public List<ChapterCollection> orderList;
    }

    public Body body;
}
