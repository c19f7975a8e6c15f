/*
 * Response body that lists ChatBean entries under chats, using the bean type from a separate chat
 * package.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.net.entity.response.BaseResponse;
import com.panghaha.it.testchatdemo.bean.ChatBean;

import java.util.List;

public class SyncUserChatListResponse extends BaseResponse {

    public class Body {
        public List<ChatBean> chats;
    }

    public Body body;
}
