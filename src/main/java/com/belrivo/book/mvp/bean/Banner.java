/*
 * Serializable banner record: image, title, description, two URLs, an action string and two
 * numeric settings.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class Banner implements Serializable {
    /**
     * Boxed Integer fields may be null, so unboxing id, isSSO or intervalseconds into an int
     * throws NullPointerException when the field is unset.
     */
    private Integer id;
    private String img;
    private String title;
    private String desc;
    private String url;
    private String clickUrl;
    private String action;
    private Integer isSSO;
    private Integer intervalseconds;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * img has a getter but no setter, so it can be read but not changed through this class's
     * methods.
     */
    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Integer getIsSSO() {
        return isSSO;
    }

    public void setIsSSO(Integer isSSO) {
        this.isSSO = isSSO;
    }

    /**
     * Like img, intervalseconds can only be read through this class's methods.
     */
    public Integer getIntervalseconds() {
        return intervalseconds;
    }
}
