package com.belrivo.book.mvp.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * A channel tab of a store page; params carries the tab's settings (e.g. a search engine URL).
 */
public class PageChannel {
    private int id;
    private String name;
    private String pic;
    private Map<String, String> params;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void addParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }
}
