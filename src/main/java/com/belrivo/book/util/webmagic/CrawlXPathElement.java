/*
 * One node of the extraction config tree: string properties with getters and setters, plus a list
 * of child nodes, so a whole page config nests through childrens. Nothing is validated, parsed or
 * copied here; each value is stored and returned exactly as given.
 */
package com.belrivo.book.util.webmagic;

import java.util.List;

/**
 * 描述：XPath提取配置节点<br/>
 */

public class CrawlXPathElement {

    private String cls;//元素类别: table/node/field/action
    private String name;//名称(表名或字段名)
    /**
     * Only text; nothing here checks it against the listed types.
     */
    private String type;//类型: parameters/url/replace
    private String xpath;//XPath表达式
    private String value;//无XPath时的取值: 常量/$参数/now()
    private String regex;//整体匹配的正则
    private String regexV;//取分组的正则
    /**
     * The trim counts and the start and end positions are kept as strings, so whatever applies
     * them must parse the numbers.
     */
    private String ltrim;//左截字符数
    private String rtrim;//右截字符数
    private String start;//开始位置
    private String end;//结束位置
    private String exclude;//去掉的标签,逗号分隔
    private String prefix;//前缀
    private String src;//替换源(正则)
    private String dest;//替换目标
    /**
     * Null until set. setChildrens keeps the list passed in rather than a copy, so later changes
     * to that list show through getChildrens.
     */
    private List<CrawlXPathElement> childrens;//子节点

    public String getCls() {
        return cls;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getRegexV() {
        return regexV;
    }

    public void setRegexV(String regexV) {
        this.regexV = regexV;
    }

    public String getLtrim() {
        return ltrim;
    }

    public void setLtrim(String ltrim) {
        this.ltrim = ltrim;
    }

    public String getRtrim() {
        return rtrim;
    }

    public void setRtrim(String rtrim) {
        this.rtrim = rtrim;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public List<CrawlXPathElement> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<CrawlXPathElement> childrens) {
        this.childrens = childrens;
    }
}
