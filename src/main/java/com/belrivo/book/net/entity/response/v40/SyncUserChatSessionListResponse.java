/*
 * Response body that lists ChatBean entries under chats, with the same layout as the chat list
 * sync response.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.net.entity.response.BaseResponse;
import com.panghaha.it.testchatdemo.bean.ChatBean;

import java.util.List;

public class SyncUserChatSessionListResponse extends BaseResponse {

    public class Body {
        public List<ChatBean> chats;

    }

    public Body body;
}
