package com.belrivo.book.mvp.bean;

import java.util.List;

/**
 * A portlet section of a channel; styleid decides how its books are laid out.
 */
public class PortletGroup extends Portlet {
    private Integer id;
    private String name;
    private String styleid;
    private List<PortletBook> books;

    @Override
    public int getItemType() {
        return ITEM_PORTLET;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleid() {
        return styleid;
    }

    public List<PortletBook> getBooks() {
        return books;
    }
}
