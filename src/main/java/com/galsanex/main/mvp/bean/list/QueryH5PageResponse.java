/*
 * Response whose body carries a single url string for an H5 page.
 */
package com.galsanex.main.mvp.bean.list;

public class QueryH5PageResponse extends BaseResponse {
    public Body body;

    public class Body {
        public String url;
    }
}
