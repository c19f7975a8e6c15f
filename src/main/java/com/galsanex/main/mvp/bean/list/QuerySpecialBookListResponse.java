/*
 * Response whose body carries a list of SpecialBookList entries in a field named list.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.SpecialBookList;

import java.util.List;

/** 查询特辑列表*/
public class QuerySpecialBookListResponse extends BaseResponse {
    /*body*/
    public Body body;

    public class Body {
        /*SpecialBookList*/
        public List<SpecialBookList> list;
    }
}
