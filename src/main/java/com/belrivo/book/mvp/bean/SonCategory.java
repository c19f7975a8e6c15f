/*
 * Serializable category node that nests: sons holds child SonCategory objects, each of which can
 * hold its own, so the type forms a tree of any depth. parentcid is a plain int stored beside id,
 * and nothing here checks that it matches the enclosing node. sons is null until set.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class SonCategory implements Serializable {
    private int id;
    private int parentcid;
    private String cname;
    private List<SonCategory> sons;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentcid() {
        return parentcid;
    }

    public void setParentcid(int parentcid) {
        this.parentcid = parentcid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<SonCategory> getSons() {
        return sons;
    }

    public void setSons(List<SonCategory> sons) {
        this.sons = sons;
    }
}
