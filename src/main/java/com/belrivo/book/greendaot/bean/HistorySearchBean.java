/*
 * Plain data holder for one search history entry: a nullable boxed id and a name string.
 */
package com.belrivo.book.greendaot.bean;

/**
 * 搜索历史记录
 */
public class HistorySearchBean {
    private Long id;
    private String name;

    public HistorySearchBean() {
    }

    public HistorySearchBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
