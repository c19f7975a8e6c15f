/*
 * Request for one page of the user's book orders, with userId, pageNo and pageSize in the body.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 请求书订单信息接口对象
 */
public class QueryBookOrderListRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * pageNo starts at 0 as the int default and pageSize at 20.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 分页索引
         */
        public int pageNo;
        /**
         * 分页大小
         */
        public int pageSize = 20;

    }
}
