/*
 * Response body that lists UserInterest entries under users, while the single-user interest
 * response wraps one under user.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryUserInterestListResponse extends BaseResponse {

    public class Body {
        public List<UserInterest> users;
    }

    public Body body;
}
