/*
 * Response whose body gives the chapter to open: its id, order and name.
 */
package com.belrivo.book.mvp.bean.list;

/**
 * 开始阅读的回执
 */
public class StartReadResponse extends BaseResponse{


    public Body body;

    public class Body{
        /**
         * An int here, while the chapter content response keeps chapterid as a String.
         */
        public int chapterid;

        public int chapterorder;

        public String chaptername;

    }


}
