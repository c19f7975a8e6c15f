/*
 * Describes one tab of a tab bar together with the Fragment that shows it at runtime. The stored
 * fields are filled either by the six-argument constructor or one by one through setters. The
 * Fragment is attached separately through setFragment; being transient, it is skipped by Java
 * serialization and by any serializer that leaves out transient fields, so it has to be set again
 * after an instance is rebuilt from stored data.
 */
package com.belrivo.book.mvp.bean;

import android.support.v4.app.Fragment;

/**
 * A tab (column) of a tab bar: the server's column list, stored locally with its visibility
 * (status 1 shown) and order (sort). type: 0 posts, 1 folders, 2 recommended category.
 */
public class TabFragment {
    /**
     * Boxed, so an instance made with the no-argument constructor returns null from getId until
     * setId runs; setId and the full constructor take a primitive long and can never store null.
     */
    private Long id;
    private String name;
    private int type;
    private int status;
    private int sort;
    private int isDefault;
    /** 该页的Fragment，不存储 */
    private transient Fragment fragment;

    public TabFragment() {
    }

    public TabFragment(long id, String name, int type, int status, int sort, int isDefault) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.status = status;
        this.sort = sort;
        this.isDefault = isDefault;
    }

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
