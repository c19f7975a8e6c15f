/*
 * Named channel holding a list of CategoryPorlet groups, each of which holds Category entries,
 * forming a three-level tree.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryChannel implements Serializable {
    private int id;
    private String name;
    private List<CategoryPorlet> porletList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made to it show up in this channel.
     */
    public List<CategoryPorlet> getPorletList() {
        return porletList;
    }
}
