package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A book category. As a parent it holds its sub categories; checked is 1 when chosen as a
 * preferred category.
 */
public class Category implements Serializable {
    private int id;
    private int categoryId;
    private String name;
    private List<String> iconList;
    private List<Banner> bannerList;
    private List<Category> categories;
    private int checked;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<String> getIconList() {
        return iconList;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * A parent counts as checked while any of its sub categories is.
     */
    public int isChecked() {
        if (categories != null && !categories.isEmpty()) {
            checked = getChildCheckedNum() > 0 ? 1 : 0;
        }
        return checked;
    }

    public void setChecked() {
        this.checked = 1;
    }

    public void setUnChecked() {
        this.checked = 0;
    }

    public int getChildCheckedNum() {
        int num = 0;
        if (categories != null) {
            for (Category category : categories) {
                if (category.isChecked() == 1) {
                    num++;
                }
            }
        }
        return num;
    }
}
