/*
 * Request for an H5 page, sending the user ID and the page name.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 请求H5页面接口对象
 */
public class QueryH5PageRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * pageName is a free string; this non-static inner class is built with request.new Body().
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 页面名称
         */
        public String pageName;

    }
}
