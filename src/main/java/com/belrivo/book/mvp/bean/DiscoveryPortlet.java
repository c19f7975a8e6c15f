/*
 * Describes one discovery section by a ctype and an intro text, and carries a list of UserInterest
 * entries and a list of ShelfFolder entries; only intro has a setter.
 */
package com.belrivo.book.mvp.bean;

import java.util.List;

public class DiscoveryPortlet {
    private String ctype;
    private String intro;
    private List<UserInterest> users;
    private List<ShelfFolder> folders;

    public String getCtype() {
        return ctype;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<UserInterest> getUsers() {
        return users;
    }

    public List<ShelfFolder> getFolders() {
        return folders;
    }
}
