/*
 * Request that uploads user feedback, with the user ID and a BookFeedBack object in the body.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.mvp.bean.BookFeedBack;
import com.galsanex.main.net.entity.request.BaseRequest;

public class UploadFeedbackRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * data is part of the JSON hashed by createSign, so fill it in before signing.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 反馈数据
         */
        public BookFeedBack data;


    }
}
