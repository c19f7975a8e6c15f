/*
 * Request to buy several chapters of one book in one call, with the chapter IDs as a list of
 * integers plus a trade serial.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

import java.util.List;

/**
 * 购买书籍多个章节请求对象
 */
public class PayBookCharpterRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "SearchBookRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * autoPay is an int switch that is 0 until set, and chapterids stays null until a list is
     * assigned.
     */
    public class Body {
        /**
         * 用户ID
         */
        public String userId;
        /**
         * 书本id
         */
        public String bookid;
        /**
         * 多个章节id
         */
        public List<Integer> chapterids;
        /**
         * 交易流水
         */
        public String tradeNo;
        /**
         * 自动支付开关
         */
        public int autoPay;
    }

}
