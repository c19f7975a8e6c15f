/*
 * Holds one coin history entry: create_date as a string, a description, and an int value that
 * stays 0 when not set; create_date has no setter.
 */
package com.belrivo.book.mvp.bean;

public class ExCoinHistory {
    private String create_date;
    private String description;
    private int value;

    public String getCreate_date() {
        return create_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
