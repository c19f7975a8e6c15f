/*
 * Response whose body gives the latest version string, its description and a url.
 */
package com.galsanex.main.mvp.bean.list;

public class QueryVersionResponse extends BaseResponse {
    public Body body;

    public class Body {
        //最新版本
        public String version;

        public String desc;

        public String url;
    }
}
