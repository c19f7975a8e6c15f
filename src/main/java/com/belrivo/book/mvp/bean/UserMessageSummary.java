/*
 * Wraps one nullable totalNum count with a getter and no setter.
 */
package com.belrivo.book.mvp.bean;

public class UserMessageSummary {
    private Integer totalNum;

    public Integer getTotalNum() {
        return totalNum;
    }
}
