/*
 * Request wrapping one ChatBean, tagged with command type RollbackUserChatRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;
import com.panghaha.it.testchatdemo.bean.ChatBean;

public class RollbackUserChatRequest extends BaseRequest {
    public class Body {
        /**
         * Same body shape as SendUserChatRequest, and cmdType is what tells the two apart.
         */
        public ChatBean chat;
    }
    public Body body;

    public RollbackUserChatRequest() {
        cmdType = "RollbackUserChatRequest";
    }

    @Override
    public String toString() {
        return RollbackUserChatRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
