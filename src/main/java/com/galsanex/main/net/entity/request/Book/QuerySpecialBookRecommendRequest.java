/*
 * Request for one page of special-offer book recommendations for a user.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取特供书籍详情请求对象
 */
public class QuerySpecialBookRecommendRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QuerySpecialBookRecommendRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * pageNo starts at 0 as the int default and pageSize at 20, unless the caller sets them.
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
