/*
 * Feedback upload response whose body holds one int.
 */
package com.belrivo.book.mvp.bean.list;

public class UploadFeedbackResponse extends BaseResponse {

    public Body body;

    public class Body{
        /**
         * Separate from the inherited BaseResponse code.
         */
        public int code;
    }
}
