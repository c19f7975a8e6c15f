/*
 * Pairs an int id with an int num, both 0 until set; it is Serializable so it can be carried
 * inside LevelInfo.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class LevelRights implements Serializable {
    private int id;
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
