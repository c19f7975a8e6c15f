package com.galsanex.main.mvp.bean;

import java.io.Serializable;

public class Chapters implements Serializable {

    /**
     * title : 060 一触即溃的弱鸡还是普通鸡？
     * unreadble : false
     * chaptername : 060 一触即溃的弱鸡还是普通鸡？
     * id : 17084177
     * chapterid : 17084177
     * isVip : false
     * isvip : false
     * vip : false
     * fee : 0.00
     * link : /agent/http://www.qidian.com/chapter/3333652/17084177
     * currency : 239
     */

    public String title;
    public boolean unreadble;
    public String chaptername;
    public String id;
    public String chapterid;
    public boolean isVip;
    public String link;
    public int currency;
    public String fee;
    /**
     * fee and vip are Strings, so values such as 0.00 arrive as text and need parsing before any
     * arithmetic.
     */
    public String vip;
}
