/*
 * Response whose body carries ShareData along with its own code string.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.ShareData;

public class ShareBookOutResponse extends BaseResponse{

    public Body body;

    public class Body{
        /**
         * A String held apart from the inherited int code; the two do not share a value.
         */
        public String code;

        public ShareData shareData;
    }
}
