/*
 * Response carrying one chapter in its body: its id and name as strings, its order, its text and
 * an int fee.
 */
package com.belrivo.book.mvp.bean.list;

/**
 * 查询解析内容的对象
 */
public class QueryBookCharpterContentResponse extends BaseResponse{


    public Body body;

    public class Body  {
        public String chapterid;
        public String chaptername;
        /**
         * Position of the chapter as an int, while chapterid here is a String.
         */
        public int chapterorder;
        public String content;
        public int fee;

        /**
         * Prints every body field, the full chapter text included, so the output grows with the
         * length of content.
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
}
