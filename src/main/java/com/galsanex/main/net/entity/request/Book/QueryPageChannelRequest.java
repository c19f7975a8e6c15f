/*
 * Request for home page information, sending a user ID plus channel (portal) and menu strings.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 获取首页信息请求对象
 */
public class QueryPageChannelRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "HistoryBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * portal and menu have no defaults and stay null until the caller sets them.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 频道
         */
        public String portal;
        /**
         * 菜单
         */
        public String menu;
    }

}
