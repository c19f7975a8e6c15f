/*
 * A named group with an icon, found inside a CategoryChannel, that holds a list of Category
 * entries.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryPorlet implements Serializable {
    private String name;
    private String icon;
    private List<Category> categoryList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The list is returned by reference and may be null; there is no setter for it.
     */
    public List<Category> getCategoryList() {
        return categoryList;
    }
}
