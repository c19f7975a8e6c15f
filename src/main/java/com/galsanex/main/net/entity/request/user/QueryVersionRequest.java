/*
 * Request for version update information, sending the user ID and a platform name.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 请求版本更新接口对象
 */
public class QueryVersionRequest extends BaseRequest {
    public Body body;


    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * platform defaults to the string Android, so only userId needs setting unless another
     * platform is sent.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 平台
         */
        public String platform = "Android";

    }
}
