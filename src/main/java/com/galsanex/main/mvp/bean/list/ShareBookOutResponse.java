/*
 * Response whose body holds ShareData plus a string code of its own, separate from the int code in
 * BaseResponse.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.ShareData;

public class ShareBookOutResponse extends BaseResponse {
    public Body body;

    public class Body {
        /** 返回码   0 代表成功 */
        public String code;
        /** 分享数据 */
        public ShareData shareData;
    }
}
