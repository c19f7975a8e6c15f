/*
 * Response whose body holds its own int code, apart from BaseResponse.code.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.net.entity.response.BaseResponse;

public class UploadFeedbackResponse extends BaseResponse {

    public class Body{
        public int code;
    }

    public Body body;

}
