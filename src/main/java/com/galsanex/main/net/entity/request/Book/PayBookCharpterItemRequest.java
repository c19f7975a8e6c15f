/*
 * Request to buy one book chapter: the body names the user, book, chapter, chapter index and trade
 * serial number, all as strings.
 */
package com.galsanex.main.net.entity.request.Book;

import com.galsanex.main.net.entity.request.BaseRequest;

/**
 * 购买书籍章节请求对象
 */
public class PayBookCharpterItemRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "PayBookCharpterItemRequest{" +
                "body=" + body +
                "} " + super.toString();
    }

    /**
     * Non-static inner class, so each Body needs an enclosing request instance.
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
         * 章节id
         */
        public String chapterid;
        /**
         * 章节下标
         */
        public String itemid;
        /**
         * 交易流水
         */
        public String tradeNo;

    }

}
