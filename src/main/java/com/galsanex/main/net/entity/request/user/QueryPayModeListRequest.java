/*
 * Request for the available top-up modes; its body carries only the user ID.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 请求书充值方式接口对象
 */
public class QueryPayModeListRequest extends BaseRequest {
    public Body body;


    @Override
    public String toString() {
        return "QueryPayModeListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class; create it as request.new Body().
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
    }
}
