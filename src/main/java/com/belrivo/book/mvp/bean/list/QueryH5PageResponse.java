/*
 * Response whose body carries a single url string.
 */
package com.belrivo.book.mvp.bean.list;

public class QueryH5PageResponse extends BaseResponse{


    public Body body;

    public class Body  {

        public String url;
    }
}
