/*
 * Request for sharing information about a book, sending the user and book IDs.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取分享信息接口对象
 */
public class ShareBookOutRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Both IDs are strings and stay null until set.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 书籍id
         */
        public String bookid;

    }
}
