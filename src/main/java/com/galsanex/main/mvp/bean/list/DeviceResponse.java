/*
 * Response whose body wraps a single UserInfo alongside the seq, code and errMsg fields of
 * BaseResponse.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.net.entity.UserInfo;

/*返回 UserInfo 实体类*/
public class DeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
        public UserInfo userInfo;
    }
}
