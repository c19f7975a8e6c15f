/*
 * Wraps one nullable lastExpTime value, readable through a getter only.
 */
package com.belrivo.book.mvp.bean;

public class UserCardSummary {
    private Long lastExpTime;

    public Long getLastExpTime() {
        return lastExpTime;
    }
}
