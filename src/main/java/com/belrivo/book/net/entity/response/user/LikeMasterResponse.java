/*
 * Response body that wraps a single ShareData object, alongside the fields BaseResponse already
 * carries.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.net.entity.response.BaseResponse;

public class LikeMasterResponse extends BaseResponse {

    public class Body {
        public ShareData shareData;
    }

    public Body body;

}
