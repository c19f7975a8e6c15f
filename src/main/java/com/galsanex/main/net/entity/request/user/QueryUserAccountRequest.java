/*
 * Request for the user's account; its body carries only the user ID.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.net.entity.request.BaseRequest;

public class QueryUserAccountRequest extends BaseRequest {
    public Body body;


    @Override
    public String toString() {
        return "QueryUserAccountRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class, so it needs an enclosing request instance.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
    }
}
