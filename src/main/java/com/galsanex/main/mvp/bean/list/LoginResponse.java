/*
 * Response whose body carries a UserInfo and a token string on top of the seq, code and errMsg
 * fields.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.net.entity.UserInfo;

/*返回 UserInfo 实体类 ，token 信息*/
public class LoginResponse extends BaseResponse {
    public Body body;

    public class Body {
        public UserInfo userInfo;
        public String token;
    }
}
