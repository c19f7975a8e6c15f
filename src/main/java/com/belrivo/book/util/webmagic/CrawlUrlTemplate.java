/*
 * Plain holder for one URL rewrite rule's pattern and destination; it performs no matching or
 * substitution itself.
 */
package com.belrivo.book.util.webmagic;

/**
 * 描述：Url转换模板，regex 匹配原网址，dest 中的 $n 替换为分组<br/>
 */

public class CrawlUrlTemplate {

    private String regex;
    private String dest;

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }
}
