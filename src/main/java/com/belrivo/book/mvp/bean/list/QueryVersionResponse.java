/*
 * Response whose body carries a url, a version string and a description.
 */
package com.belrivo.book.mvp.bean.list;

public class QueryVersionResponse extends BaseResponse {
    public Body body;

    public class Body{
        public String url;

        public String version;

        public String desc;

    }
}
