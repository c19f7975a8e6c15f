/*
 * Response holding a list of SpecialBookList entries along with totalCount and totalPage integers,
 * both 0 when absent.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.SpecialBookList;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QuerySpecialBookListResponse extends BaseResponse {

    public class Body {
        public int totalCount;
        public int totalPage;
        public List<SpecialBookList> list;
    }

    public Body body;

}
