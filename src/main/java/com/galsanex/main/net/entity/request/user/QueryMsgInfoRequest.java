/*
 * Request for message box information, sending the user ID and a last-modified time.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 查询消息盒信息请求对象
 */
public class QueryMsgInfoRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "PayCoinProductRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * lastModifyTime is held as a string, not a numeric type, and stays null until set.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 最后修改时间
         */
        public String lastModifyTime;

    }
}
