/*
 * Serializable author profile in which every field, including id, hits and hitsrank, is kept as a
 * string.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class BookMaster implements Serializable {
    private String id;
    private String authorname;
    private String icon;
    private String intro;
    /**
     * hits and hitsrank have getters only. As strings they sort as text, so "9" comes after "10"
     * unless they are parsed into numbers first.
     */
    private String hits;
    private String hitsrank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getHits() {
        return hits;
    }

    public String getHitsrank() {
        return hitsrank;
    }
}
