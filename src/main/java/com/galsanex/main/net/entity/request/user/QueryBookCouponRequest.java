/*
 * Request for one page of the user's book coupons.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 请求书券信息接口对象
 */
public class QueryBookCouponRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * pageSize defaults to 10, smaller than the 20 used by the other paged user queries; pageNo
     * starts at 0.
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
        public int pageSize = 10;

    }
}
