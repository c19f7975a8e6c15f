/*
 * Response whose body names a chapter by integer id, name and order number.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.net.entity.response.BaseResponse;

public class StartReadResponse extends BaseResponse {

    public class Body{
        public int chapterid;
        public String chaptername;
        /** 当前章节号 */
        public int chapterorder;

    }

    public Body body;
}
