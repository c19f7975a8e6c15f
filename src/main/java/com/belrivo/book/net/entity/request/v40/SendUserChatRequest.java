/*
 * Request wrapping one ChatBean, tagged with command type SendUserChatRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;
import com.panghaha.it.testchatdemo.bean.ChatBean;

public class SendUserChatRequest extends BaseRequest {
    public class Body {
        public ChatBean chat;
    }
    public Body body;

    /**
     * Sets the inherited cmdType only, so body and its chat field start null.
     */
    public SendUserChatRequest() {
        cmdType = "SendUserChatRequest";
    }

    @Override
    public String toString() {
        return SendUserChatRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
