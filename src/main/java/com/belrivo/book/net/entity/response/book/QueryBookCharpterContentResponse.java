/*
 * Response whose body describes one chapter: its id, name, order, text content and fee.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.net.entity.response.BaseResponse;

public class QueryBookCharpterContentResponse extends BaseResponse {

    public class Body {
        public String chapterid;
        public String chaptername;
        public int chapterorder;
        /** 章节内容 */
        public String content;
        public int fee;

        /**
         * Prints every body field, including the full content string, which can make the output as
         * long as the chapter text.
         */
        @Override
        public String toString() {
            return "Body{" +
                    "chapterid='" + chapterid + '\'' +
                    ", chaptername='" + chaptername + '\'' +
                    ", chapterorder=" + chapterorder +
                    ", content='" + content + '\'' +
                    ", fee=" + fee +
                    '}';
        }
    }

    public Body     body;

}
