/*
 * Response whose body carries a list of SpecialBookRecommend entries in a field named list.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.SpecialBookRecommend;

import java.util.List;

/*extends BaseResponse*/
public class QuerySpecialBookRecommendResponse extends BaseResponse{
    public Body body;
    public class Body {
        public List<SpecialBookRecommend> list;
    }
}
