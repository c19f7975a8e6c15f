/*
 * Describes one crawlable site: a host regex, a comma-separated host list, XML-encoded URL rewrite
 * templates for the book, chapter-list and chapter-content pages, and a map of named XPath
 * extraction configs. Each template string is parsed lazily into a cached list of regex/dest pairs
 * the first time its getter runs. parseTemplateUrl applies the first pair whose regex is found in
 * a URL and substitutes the regex groups into dest. CrawlUtils registers instances by host and
 * reads the book, chapter and chapterContent XPath configs and the field keys below when it builds
 * book and chapter objects.
 */
package com.belrivo.book.util.webmagic;

import android.util.Log;

import com.belrivo.framework.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 描述：网页抓取站点描述类<br/>
 */

public class CrawlSite {

    public final static String TAG = CrawlSite.class.getName();
    /**
     * Keys into the xpaths map; CrawlUtils also reads the extracted rows from the CrawlTableData
     * table of the same name.
     */
    public final static String XPATH_NAME_BOOK = "book";
    public final static String XPATH_NAME_CHAPTER = "chapter";
    public final static String XPATH_NAME_CHAPTER_CONTENT = "chapterContent";

    /**
     * Column keys looked up in each extracted row map.
     */
    public final static String FIELD_NAME_TITLE = "title";
    public final static String FIELD_NAME_AUTHOR = "author";
    public final static String FIELD_NAME_URL = "url";
    public final static String FIELD_NAME_CONTENT = "content";
    public final static String FIELD_NAME_INTRO = "description";
    public final static String FIELD_NAME_BOOKPIC = "pic";
    public final static String FIELD_NAME_PUBBLISH_TIME = "publish_time";

    /**
     * isCrawlSite uses this one as a regex that must match the whole URL, ignoring case; the three
     * templates below hold XML text that parseCrawlUrlTemplate reads.
     */
    private String siteUrlTpl;//主站Url模板
    private String bookUrlTpl;//图书Url模板
    private String chapterListUrlTpl;//目录Url模板
    private String chapterContentUrlTpl;//目录章节内容Url模板

    /**
     * Cached parse results of the three template strings; each stays null until it is first parsed
     * or set, and once non-null it is reused even if the template string changes later.
     */
    private List<CrawlUrlTemplate> bookCrawlUrlTemplate;
    private List<CrawlUrlTemplate> chapterListCrawlUrlTemplate;
    private List<CrawlUrlTemplate> chapterContentCrawlUrlTemplate;

    private Map<String, CrawlXPath> xpaths;//XPath节点配置表

    /**
     * Comma-separated host names; getSiteUrlList splits them and CrawlUtils.addCrawlSite registers
     * the site under each entry.
     */
    private String mSiteUrlTpl;

    /**
     * 描述：	获取Site主机地址(@domain)<br/>
     */
    public String getmSiteUrlTpl() {
        return mSiteUrlTpl;
    }


    /**
     * 描述：	设置Site主机地址(可为多个,)<br/>
     */
    public void setmSiteUrlTpl(String mSiteUrlTpl) {
        this.mSiteUrlTpl = mSiteUrlTpl;
    }

    /**
     * 描述：	获取本站对应的网址集合<br/>
     *
     * @return
     */
    public List<String> getSiteUrlList() {
        List<String> mUrlList = new ArrayList<String>();
        if (StringUtils.isEmpty(mSiteUrlTpl)) {
            return mUrlList;
        }
        // Arrays.asList gives a fixed-size list backed by the split array, and entries are not
        // trimmed, so "example.com, example.org" yields " example.org" with a leading space.
        return Arrays.asList(mSiteUrlTpl.split(","));
    }

    /**
     * 描述：	获取图书Url<br/>
     *
     * @param url
     * @return
     */
    public String getBookUrl(String url) {
        return parseTemplateUrl(url, getBookCrawlUrlTemplate());
    }

    /**
     * 描述：	获取章节内容Url<br/>
     *
     * @param url
     * @return
     */
    public String getChapterContentUrl(String url) {
        return parseTemplateUrl(url, getChapterContentCrawlUrlTemplate());
    }

    /**
     * 描述：	获取章节目录Url<br/>
     *
     * @param url
     * @return
     */
    public String getChapterListUrl(String url) {
        return parseTemplateUrl(url, getChapterListCrawlUrlTemplate());
    }

    /**
     * 描述：	判断是否为书籍章节内容页<br/>
     *
     * @param url
     * @return
     */
    public boolean isChapterContentUrl(String url) {
        // Unlike parseTemplateUrl, which uses find, a template counts here only when its regex
        // matches the whole URL, ignoring case.
        if (StringUtils.isEmpty(chapterContentUrlTpl)) {
            return false;
        }
        List<CrawlUrlTemplate> list = getChapterContentCrawlUrlTemplate();
        for (CrawlUrlTemplate crawlUrlTemplate : list) {
            Pattern pattern = Pattern.compile(crawlUrlTemplate.getRegex(), Pattern.CASE_INSENSITIVE);
            Matcher m = pattern.matcher(url);
            if (!m.matches()) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * 描述：	判断当前网址是否是抓取网页对应网址<br/>
     *
     * @param url
     * @return
     */
    public boolean isCrawlSite(String url) {
        // The whole URL must match, so a regex that covers only the host returns false for a full
        // URL with a scheme or path.
        if (!Pattern.compile(siteUrlTpl, Pattern.CASE_INSENSITIVE).matcher(url).matches()) {
            return false;
        }
        return true;
    }

    /**
     * 描述：	获取主站Url模板<br/>
     *
     * @return
     */
    public String getSiteUrlTpl() {
        return siteUrlTpl;
    }

    /**
     * 描述：	设置主站Url模板<br/>
     *
     * @param siteUrlTpl
     */
    public void setSiteUrlTpl(String siteUrlTpl) {
        this.siteUrlTpl = siteUrlTpl;
    }

    /**
     * 描述：	获取图书信息Url模板<br/>
     *
     * @return
     */
    public String getBookUrlTpl() {
        return bookUrlTpl;
    }

    /**
     * 描述：	设置图书信息Url模板<br/>
     *
     * @param bookUrlTpl
     */
    public void setBookUrlTpl(String bookUrlTpl) {
        this.bookUrlTpl = bookUrlTpl;
    }


    /**
     * 描述：	获取目录Url模板<br/>
     *
     * @return
     */
    public String getChapterListUrlTpl() {
        // Falls back to the book template when no chapter-list template is set, so a site whose
        // chapter list sits on the book page needs only bookUrlTpl.
        if (!StringUtils.isEmpty(chapterListUrlTpl)) {
            return chapterListUrlTpl;
        }
        return getBookUrlTpl();
    }

    /**
     * 描述：	设置目录Url模板<br/>
     *
     * @param chapterListUrlTpl
     */
    public void setChapterListUrlTpl(String chapterListUrlTpl) {
        this.chapterListUrlTpl = chapterListUrlTpl;
    }

    /**
     * 描述：	获取章节内容Url模板<br/>
     *
     * @return
     */
    public String getChapterContentUrlTpl() {
        return chapterContentUrlTpl;
    }

    /**
     * 描述：	设置章节内容Url模板<br/>
     *
     * @param chapterContentUrlTpl
     */
    public void setChapterContentUrlTpl(String chapterContentUrlTpl) {
        this.chapterContentUrlTpl = chapterContentUrlTpl;
    }

    /**
     * 描述：	获取XPath配置<br/>
     *
     * @return
     */
    public Map<String, CrawlXPath> getXpaths() {
        return xpaths;
    }

    /**
     * 描述：	设置XPath配置<br/>
     *
     * @param xpaths
     */
    public void setXpaths(Map<String, CrawlXPath> xpaths) {
        this.xpaths = xpaths;
    }

    /**
     * 描述：	根据XPath的名字获取对应的XPath提取配置<br/>
     *
     * @param name
     * @return
     */
    public CrawlXPath getXpath(String name) {
        if (xpaths == null) {
            return null;
        }
        return xpaths.get(name);
    }

    public List<CrawlUrlTemplate> getBookCrawlUrlTemplate() {
        // The first call with a non-empty bookUrlTpl parses and caches the list; with an empty
        // template nothing is cached and null is returned, so getBookUrl then yields null.
        if (bookCrawlUrlTemplate != null) {
            return bookCrawlUrlTemplate;
        }
        if (!StringUtils.isEmpty(bookUrlTpl)) {
            bookCrawlUrlTemplate = parseCrawlUrlTemplate(bookUrlTpl);
        }
        return bookCrawlUrlTemplate;
    }

    /**
     * 描述：	设置bookUrl到目标地址的转换配置<br/>
     *
     * @param bookCrawlUrlTemplate
     */
    public void setBookCrawlUrlTemplate(List<CrawlUrlTemplate> bookCrawlUrlTemplate) {
        this.bookCrawlUrlTemplate = bookCrawlUrlTemplate;
    }

    public List<CrawlUrlTemplate> getChapterListCrawlUrlTemplate() {
        if (chapterListCrawlUrlTemplate != null) {
            return chapterListCrawlUrlTemplate;
        }
        // Parses the effective template from getChapterListUrlTpl, which may be the book template.
        if (!StringUtils.isEmpty(getChapterListUrlTpl())) {
            chapterListCrawlUrlTemplate = parseCrawlUrlTemplate(getChapterListUrlTpl());
        }
        return chapterListCrawlUrlTemplate;
    }

    /**
     * 描述：	设置chapterListUrl到目标地址的转换配置<br/>
     *
     * @param chapterListCrawlUrlTemplate
     */
    public void setChapterListCrawlUrlTemplate(List<CrawlUrlTemplate> chapterListCrawlUrlTemplate) {
        this.chapterListCrawlUrlTemplate = chapterListCrawlUrlTemplate;
    }

    public List<CrawlUrlTemplate> getChapterContentCrawlUrlTemplate() {
        if (chapterContentCrawlUrlTemplate != null) {
            return chapterContentCrawlUrlTemplate;
        }
        // Same lazy caching as the book list; null while chapterContentUrlTpl is empty.
        if (!StringUtils.isEmpty(getChapterContentUrlTpl())) {
            chapterContentCrawlUrlTemplate = parseCrawlUrlTemplate(getChapterContentUrlTpl());
        }
        return chapterContentCrawlUrlTemplate;
    }

    /**
     * 描述：	设置章节到目标地址的转换配置<br/>
     *
     * @param chapterContentCrawlUrlTemplate
     */
    public void setChapterContentCrawlUrlTemplate(List<CrawlUrlTemplate> chapterContentCrawlUrlTemplate) {
        this.chapterContentCrawlUrlTemplate = chapterContentCrawlUrlTemplate;
    }

    /**
     * 描述：	解析配置中的URL模板<br/>
     *
     * @param urlTemplate
     * @return
     */
    private List<CrawlUrlTemplate> parseCrawlUrlTemplate(String urlTemplate) {
        // Returns an empty list, never null; on a parse error it returns whatever items were added
        // before the exception.
        List<CrawlUrlTemplate> crawlUrlTemplates = new ArrayList<CrawlUrlTemplate>();
        InputStream stream = null;
        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // Prepends a UTF-8 declaration unless one is present, matching the encoding used for
            // the bytes on the next step.
            if (urlTemplate.indexOf("<?xml") < 0) {
                urlTemplate = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + urlTemplate;
            }
            stream = new ByteArrayInputStream(urlTemplate.getBytes("utf-8"));
            Document document = db.parse(stream);
            stream.close();

            // getElementsByTagName searches the whole document, so exactly one element named root
            // must exist anywhere; zero or several give an empty list. Expected shape is
            // <root><item regex="..." dest="..."/></root>, and the child element names are not
            // checked.
            NodeList root = document.getElementsByTagName("root");

            if (root == null || root.getLength() != 1) {
                Log.e(TAG, "parseCrawlUrlTemplate(" + urlTemplate + "),not found root");
                return crawlUrlTemplates;
            }

            Node rootNode = root.item(0);
            NodeList nodeList = rootNode.getChildNodes();
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node itemNode = nodeList.item(i);
                // Only element children are kept; whitespace, comments and other nodes are
                // skipped. Each element with a regex becomes a template in document order, which
                // is the order parseTemplateUrl tries them.
                if (itemNode.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }

                CrawlUrlTemplate crawlUrlTemplate = parseCrawlUrlTemplate(itemNode);
                if (crawlUrlTemplate == null || crawlUrlTemplate.getRegex() == null) {
                    continue;
                }
                crawlUrlTemplates.add(crawlUrlTemplate);
            }
        } catch (Exception e) {
            Log.e(TAG, "parseCrawlUrlTemplate(" + urlTemplate + "),E=" + e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
            }
        }
        return crawlUrlTemplates;
    }

    /**
     * 描述：	解析URL模板节点<br/>
     *
     * @param node
     * @return
     */
    private CrawlUrlTemplate parseCrawlUrlTemplate(Node node) {
        try {
            CrawlUrlTemplate crawlUrlTemplate = new CrawlUrlTemplate();
            // Reads only the regex and dest attributes; a missing attribute is not set, and the
            // caller drops items whose regex is null.
            NamedNodeMap attrNodeMap = node.getAttributes();
            if (attrNodeMap != null) {
                Node attr = attrNodeMap.getNamedItem("regex");
                if (attr != null) {
                    crawlUrlTemplate.setRegex(attr.getTextContent());
                }
                attr = attrNodeMap.getNamedItem("dest");
                if (attr != null) {
                    crawlUrlTemplate.setDest(attr.getTextContent());
                }
            }
            return crawlUrlTemplate;
        } catch (Exception e) {
            Log.e(TAG, "parseCrawlUrlTemplate(" + node + "),E=" + e);
        }
        return null;
    }

    /**
     * 描述：	根据URL模板，解析Url地址<br/>
     *
     * @param url
     * @param urlTemplates
     * @return
     */
    private String parseTemplateUrl(String url, List<CrawlUrlTemplate> urlTemplates) {
        // Returns null for an empty URL, a null or empty template list, or when no template's
        // regex is found in the URL.
        if (urlTemplates == null || urlTemplates.size() <= 0 || StringUtils.isEmpty(url)) {
            return null;
        }
        String parseUrl = null;
        try {
            for (CrawlUrlTemplate crawlUrlTemplate : urlTemplates) {
                // Templates are tried in list order, and the first whose regex is found anywhere
                // in the URL, ignoring case, wins; an invalid regex throws, is logged, and null is
                // returned because no earlier template matched.
                Pattern pattern = Pattern.compile(crawlUrlTemplate.getRegex(), Pattern.CASE_INSENSITIVE);
                Matcher m = pattern.matcher(url);
                if (!m.find()) {
                    continue;
                }
                int groupCount = m.groupCount();
                parseUrl = crawlUrlTemplate.getDest();
                // Once a template has matched, a null dest yields an empty string rather than
                // null.
                if (parseUrl == null) {
                    parseUrl = "";
                }
                for (int i = groupCount; i >= 0; i--) {
                    String group = m.group(i);
                    if (StringUtils.isEmpty(group)) {
                        group = "";
                    }
                    parseUrl = parseUrl.replace("$" + i, group);
                }
                break;
            }
        } catch (Exception e) {
            Log.e(TAG, "parseTemplateUrl(" + url + "),E=" + e);
        }
        return parseUrl;
    }
}
