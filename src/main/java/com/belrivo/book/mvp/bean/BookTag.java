/*
 * Tag group with a boxed category number, a name and a tags string; category can be null, so check
 * it before unboxing.
 */
package com.belrivo.book.mvp.bean;

public class BookTag {
    private Integer category;
    private String name;
    private String tags;

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
