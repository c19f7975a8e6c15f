/*
 * Response whose body describes a released version: its version string, an upgrade message and a
 * download address, all strings that may be null.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.net.entity.response.BaseResponse;

public class QueryVersionResponse extends BaseResponse {

    public class Body {
        /**
         * 版本号,如1.1.0
         */
        public String version;
        /**
         * 升级提示
         */
        public String desc;
        /**
         * 下载地址
         */
        public String url;
    }

    public Body body;

}
