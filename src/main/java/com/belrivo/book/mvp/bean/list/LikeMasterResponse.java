/*
 * Response whose body carries a single ShareData object and nothing else.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.ShareData;

public class LikeMasterResponse extends BaseResponse{

    public Body body;

    public class Body{
        public ShareData shareData;
    }
}
