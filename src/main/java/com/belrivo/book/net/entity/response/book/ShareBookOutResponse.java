/*
 * Response whose body holds a string code and a ShareData object.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.net.entity.response.BaseResponse;

public class ShareBookOutResponse extends BaseResponse {

    public class Body{
        /**
         * Separate from the inherited int code on BaseResponse.
         */
        public String code;
        /** 分享数据 */
        public ShareData shareData;

    }

    public Body body;
}
