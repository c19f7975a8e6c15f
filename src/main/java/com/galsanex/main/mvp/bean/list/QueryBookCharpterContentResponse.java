/*
 * Response whose body gives a chapter's text content and its fee as an int.
 */
package com.galsanex.main.mvp.bean.list;

/**
 * 获取 内容
 */
public class QueryBookCharpterContentResponse extends BaseResponse {
    public Body body;

    public class Body {
        public int fee;
        public String content;
    }
}
