/*
 * Response holding a list of SpecialBookRecommend entries, plus totalPage and totalCount.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.SpecialBookRecommend;

import java.util.List;

public class QuerySpecialBookRecommendResponse extends BaseResponse{

    public Body body;

    public class Body{

        public int  totalPage;
        public  int  totalCount;
        public List<SpecialBookRecommend>  list;

    }
}
