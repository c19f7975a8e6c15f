/*
 * Groups hot search words under one category id and name; none of its three fields has a setter.
 */
package com.belrivo.book.mvp.bean;

import java.util.List;

public class HotSearchInfo {
    private int categoryId;
    private String categoryName;
    private List<String> words;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getWords() {
        return words;
    }
}
