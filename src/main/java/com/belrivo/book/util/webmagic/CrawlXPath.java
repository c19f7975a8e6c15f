/*
 * Holds only the root element of a page's extraction tree; the actual rules live in that element's
 * children.
 */
package com.belrivo.book.util.webmagic;

/**
 * 描述：一个页面(book/chapter/chapterContent)的XPath提取配置，根节点下挂 table/node/field 元素<br/>
 */

public class CrawlXPath {

    private CrawlXPathElement xpathElements;//根节点

    public CrawlXPathElement getXpathElements() {
        return xpathElements;
    }

    public void setXpathElements(CrawlXPathElement xpathElements) {
        this.xpathElements = xpathElements;
    }
}
