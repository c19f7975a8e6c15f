/*
 * Response holding a list of SpecialBookList entries, plus totalPage and totalCount.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.SpecialBookList;

import java.util.List;

public class QuerySpecialBookListResponse extends BaseResponse{
    public Body body;

    public class Body{

        public int  totalPage;
        public  int  totalCount;
        public List<SpecialBookList> list;


    }


}
