/*
 * Holds a single integer count, num, with its getter and setter.
 */
package com.belrivo.book.mvp.bean;

public class AdAwardData {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
