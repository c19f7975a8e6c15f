/*
 * Response body that wraps one UserInviteInfo under inviteParam, next to the inherited
 * BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.UserInviteInfo;
import com.belrivo.book.net.entity.response.BaseResponse;

public class QueryUserInviteParamResponse extends BaseResponse {

    public class Body {
        public UserInviteInfo inviteParam;
    }

    public Body body;

}
