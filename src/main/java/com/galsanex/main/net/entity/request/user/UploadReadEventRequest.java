/*
 * Request that uploads one page event: the body carries the user ID, event source, event key and a
 * PageClickEvent as content.
 */
package com.galsanex.main.net.entity.request.user;

import com.galsanex.main.mvp.bean.PageClickEvent;
import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 上传页面事件请求对象
 */
public class UploadReadEventRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "UploadReadEventRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Same shape as the shelf event upload, except that data holds a PageClickEvent; set it before
     * createSign, which hashes the body's JSON.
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
        public PageClickEvent data;
    }
}
