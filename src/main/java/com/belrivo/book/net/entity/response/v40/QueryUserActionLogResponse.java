/*
 * Response body with a list of UserActionLog entries under logs, beside the inherited BaseResponse
 * fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryUserActionLogResponse extends BaseResponse {

    public class Body {
        public List<UserActionLog> logs;
    }

    public Body body;
}
