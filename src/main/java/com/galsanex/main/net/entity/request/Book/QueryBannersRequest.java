/*
 * Request for banner information, sending a user ID and an integer type.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取橱窗信息请求对象
 */
public class QueryBannersRequest extends BaseRequest{

    public Body body;

    @Override
    public String toString() {
        return "QueryBannersRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * type starts at 11, so it is sent as 11 unless the caller changes it.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 类型
         */
        public int type = 11;

    }

}
