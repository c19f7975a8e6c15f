/*
 * Request for user information, keyed by a user code rather than a user ID.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 查询用户信息接口对象
 */
public class QueryUserInfoRequest extends BaseRequest {
    public Body body;


    @Override
    public String toString() {
        return "QueryUserInfoRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class; create it as request.new Body().
     */
    public class Body {
        /**
         * 用户编码
         */
        public String userCode;
    }
}
