/*
 * Holds one message: id, title, intro and url strings, a status code and a creation value, each
 * with a getter and a setter.
 */
package com.belrivo.book.mvp.bean;

public class MsgInfo {
    private String id;
    private String title;
    private String intro;
    private String url;
    /**
     * Boxed, so it stays null when never set; unboxing it straight into an int throws
     * NullPointerException in that case.
     */
    private Integer status;
    /**
     * A boxed Long, with the same null rule as status.
     */
    private Long createdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Long createdate) {
        this.createdate = createdate;
    }
}
