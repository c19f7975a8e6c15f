/*
 * Request that uploads one bookshelf event: the body carries the user ID, event source, event key
 * and a ShelfEvent object as content.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.mvp.bean.ShelfEvent;
import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 上传书架事件请求对象
 */
public class UploadShelfEventRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "UploadShelfEventRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * data goes into the body JSON that createSign hashes, so fill it in before signing.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 消息来源
         */
        public String event;
        /**
         * 主键
         */
        public String eventKey;
        /**
         *  消息内容
         */
        public ShelfEvent data;


    }
}
