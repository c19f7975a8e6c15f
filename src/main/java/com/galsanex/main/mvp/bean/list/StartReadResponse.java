/*
 * Response whose body gives an int code plus chapterorder and chapterid values.
 */
package com.galsanex.main.mvp.bean.list;

public class StartReadResponse extends  BaseResponse {
    public Body body;

    public class Body {
        public int code;
        public int chapterorder;
        public int chapterid;
    }
}
