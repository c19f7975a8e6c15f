/*
 * Response whose body holds nothing but its own int code field.
 */
package com.galsanex.main.mvp.bean.list;

public class UploadFeedbackResponse extends BaseResponse{
    public Body body;

    public class Body {
        public int  code;
    }
}
