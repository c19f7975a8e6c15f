/*
 * Response holding a list of SpecialBookRecommend entries along with totalCount and totalPage
 * integers, both 0 when absent.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.SpecialBookRecommend;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QuerySpecialBookRecommendResponse extends BaseResponse {

    public class Body {
        public int totalCount;
        public int totalPage;
        public List<SpecialBookRecommend> list;
    }

    public Body body;

}
