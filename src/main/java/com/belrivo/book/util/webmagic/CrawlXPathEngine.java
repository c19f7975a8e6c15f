/*
 * Extracts named tables of string values from HTML pages by walking a tree of CrawlXPathElement
 * rules: execute takes or downloads a page, resets the run state, and xpathPage dispatches each
 * child rule by its cls of "table", "node" or "field". A table collects field values into one map
 * and adds it to tableData under its name. A node selects a list of matches and runs its child
 * rules against each match, so fields inside it write into the enclosing table's map. A field
 * value comes from an xpath, a literal, a "$" parameter or "now()", is reshaped by
 * xpathElementAttr, may have the same field read from later pages appended through a "next" child,
 * and ends in xpathElementAction. The parameters, tableData and currentUrl fields are replaced by
 * each execute call, visitedPages is emptied when the outermost next-page read ends, and cookies
 * live in a static map kept between runs.
 */
package com.belrivo.book.util.webmagic;

import android.util.Log;

import com.belrivo.framework.utils.Calculator;
import com.belrivo.framework.utils.JsonUtils;
import com.belrivo.framework.utils.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringEscapeUtils;

import us.codecraft.webmagic.selector.Html;
import us.codecraft.webmagic.selector.Selectable;
import us.codecraft.webmagic.utils.CharsetUtils;

public class CrawlXPathEngine {
    public static final String SPIDER_TAG = "com.belrivo.book.util.webmagic.CrawlXPathEngine";
    /**
     * Rule tree of the current run; only the children of its root element (getXpathElements) are
     * walked.
     */
    protected CrawlXPath crawlXPath;
    protected CrawlTableData tableData;
    /**
     * Copy of the caller's parameters plus a "url" entry for the page; "$name" field values are
     * looked up here.
     */
    protected Map<String, String> parameters;
    /**
     * Base for relative links in getUrlValue; empty until the first execute call sets it from the
     * page location.
     */
    protected String currentUrl = "";
    // pages already fetched in the current next-page chain
    private final Set<String> visitedPages = new HashSet<>();

    /**
     * A url that OkHttp cannot parse throws in downloadPage before its own try block, so it ends
     * up in this catch and gives null; network failures instead give an empty page and usually an
     * empty result.
     */
    public CrawlTableData execute(String url, CrawlXPath xpath, Map<String, String> parameters) {
        try {
            Html html = downloadPage(url, null);
            return execute(html, xpath, parameters);
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "execute=" + url + ",E=" + ex);
        }
        return null;
    }

    /**
     * The caller's map is only copied, so the "url" entry written later never reaches it, and a
     * new tableData keeps results of earlier runs out. xpath methods catch their own errors, so a
     * bad rule usually just leaves its values out instead of making this return null.
     */
    public CrawlTableData execute(Html html, CrawlXPath xpath, Map<String, String> parameters) {
        long begintime = System.currentTimeMillis();
        try {
            this.crawlXPath = xpath;
            this.parameters = new HashMap<>();
            if (parameters != null)
                this.parameters.putAll(parameters);
            this.tableData = new CrawlTableData();
            // Must run before xpathPage, because url-typed fields and next links resolve relative
            // paths against this location.
            setCurrentUrl(html.getDocument().location());
            xpathPage(html, crawlXPath.getXpathElements());

            Log.d(SPIDER_TAG, "execute(" + html.getDocument().location() + ")," + (System.currentTimeMillis() - begintime) + "ms");
            return this.tableData;
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "execute=" + html.getDocument().location() + ",E=" + ex);
        }
        return null;
    }

    private String getCurrentUrl() {
        return currentUrl;
    }

    private void setCurrentUrl(String url) {
        currentUrl = url;
    }

    /**
     * Walks only the direct children of the root; deeper levels are reached through the table and
     * node methods.
     */
    private void xpathPage(Html html, CrawlXPathElement element) {
        try {
            if (element.getChildrens() == null || element.getChildrens().size() <= 0)
                return;
            // Set before any child runs so that a field valued "$url" gets this page's location.
            parameters.put("url", html.getDocument().location());
            List<CrawlXPathElement> list = element.getChildrens();
            for (int i = 0; i < list.size(); i++) {
                CrawlXPathElement item = list.get(i);
                // Children run in list order; a node without an xpath and any other cls are
                // skipped. Fields at this level get a null map, and xpathElement stores nothing
                // without one, so values are kept only inside tables.
                if ("field".equals(item.getCls()))
                    xpathElement(html, item, null);
                else if ("node".equals(item.getCls()) && !StringUtils.isEmpty(item.getXpath()))
                    xpathNode(html, item, null);
                else if ("table".equals(item.getCls()))
                    xpathTable(html, item);
            }
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "+++++++++++<font style='color:red'>xpathPage=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
    }

    /**
     * Every field under this table, directly or through nodes, writes into one map, so a field
     * read from several node matches ends up as one concatenated value. A nested table builds and
     * adds its own map separately.
     */
    private void xpathTable(Html html, CrawlXPathElement element) {
        try {
            if (!"table".equals(element.getCls()))
                return;
            if (element.getChildrens() == null || element.getChildrens().size() <= 0)
                return;
            Map<String, String> data = new HashMap<>();

            List<CrawlXPathElement> list = element.getChildrens();
            for (int i = 0; i < list.size(); i++) {
                CrawlXPathElement item = list.get(i);
                if ("field".equals(item.getCls()))
                    xpathElement(html, item, data);
                else if ("node".equals(item.getCls()) && !StringUtils.isEmpty(item.getXpath()))
                    xpathNode(html, item, data);
                else if ("table".equals(item.getCls()))
                    xpathTable(html, item);
            }
            Log.i(SPIDER_TAG, "xpathTable->" + element.getName() + ",result=" + JsonUtils.toJsonString(data));
            // Tables typed "parameters" are evaluated but not added to tableData.
            if (element.getType() == null || !element.getType().equals("parameters"))
                tableData.addTable(element.getName(), data);
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "+++++++++++<font style='color:red'>xpathTable=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
    }

    /**
     * Same steps as the page-level table, but child rules are evaluated inside selectable, one
     * matched node, so a table inside a node adds one map per match, each under the same name.
     */
    private void xpathTable(Html html, Selectable selectable, CrawlXPathElement element) {
        try {
            if (!"table".equals(element.getCls()))
                return;
            if (element.getChildrens() == null || element.getChildrens().size() <= 0)
                return;
            Map<String, String> data = new HashMap<>();

            List<CrawlXPathElement> list = element.getChildrens();
            for (int i = 0; i < list.size(); i++) {
                CrawlXPathElement item = list.get(i);
                if ("field".equals(item.getCls()))
                    xpathElement(html, selectable, item, data);
                else if ("node".equals(item.getCls()) && !StringUtils.isEmpty(item.getXpath()))
                    xpathNode(html, selectable, item, data);
                else if ("table".equals(item.getCls()))
                    xpathTable(html, selectable, item);
            }
            Log.i(SPIDER_TAG, "xpathTable->" + element.getName() + ",result=" + JsonUtils.toJsonString(data));
            if (element.getType() == null || !element.getType().equals("parameters"))
                tableData.addTable(element.getName(), data);
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "+++++++++++<font style='color:red'>xpathTable=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
    }

    /**
     * Runs the child rules against each match of the xpath over the whole page, for indexes from
     * start up to but not including end. Example: 5 matches with start "1" and end "3" visit
     * indexes 1 and 2; end "10" is cut to 5.
     */
    private void xpathNode(Html html, CrawlXPathElement element, Map<String, String> data) {
        try {
            if (!"node".equals(element.getCls()) || StringUtils.isEmpty(element.getXpath()))
                return;
            List<Selectable> selectableList = html.xpath(element.getXpath()).nodes();

            Log.i(SPIDER_TAG, "xpathNode->" + element.getName() + ",result=" + selectableList);
            if (selectableList == null || selectableList.size() <= 0)
                return;
            if (element.getChildrens() == null || element.getChildrens().size() <= 0)
                return;

            List<CrawlXPathElement> list = element.getChildrens();

            int start = 0;
            int end = selectableList.size();
            if (!StringUtils.isEmpty(element.getStart())) {
                // Start and end are plain ints here, with no last() form; a non-numeric value
                // throws and the catch ends this node. A start at or past end visits nothing.
                start = Integer.valueOf(element.getStart());
            }
            if (!StringUtils.isEmpty(element.getEnd())) {
                end = Integer.valueOf(element.getEnd());
                if (end > selectableList.size())
                    end = selectableList.size();
            }
            for (int i = start; i < end; i++) {
                Selectable item = selectableList.get(i);
                for (int j = 0; j < list.size(); j++) {
                    CrawlXPathElement child = list.get(j);
                    // data is the same map for every match, so a field read from each match is
                    // appended to what earlier matches stored.
                    if ("field".equals(child.getCls()))
                        xpathElement(html, item, child, data);
                    else if ("node".equals(child.getCls()) && !StringUtils.isEmpty(child.getXpath()))
                        xpathNode(html, item, child, data);
                    else if ("table".equals(child.getCls()))
                        xpathTable(html, item, child);
                }
            }
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "+++++++++++<font style='color:red'>xpathNode=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
    }

    /**
     * Same as the page-level node, but the xpath is evaluated within selectable, which lets rules
     * reach lists nested inside a matched block.
     */
    private void xpathNode(Html html, Selectable selectable, CrawlXPathElement element, Map<String, String> data) {
        try {
            if (!"node".equals(element.getCls()) || StringUtils.isEmpty(element.getXpath()))
                return;
            List<Selectable> selectableList = selectable.xpath(element.getXpath()).nodes();

            Log.i(SPIDER_TAG, "xpathNode->" + element.getName() + ",result=" + selectableList);
            if (selectableList == null || selectableList.size() <= 0)
                return;

            if (element.getChildrens() == null || element.getChildrens().size() <= 0)
                return;

            List<CrawlXPathElement> list = element.getChildrens();

            int start = 0;
            int end = selectableList.size();
            if (!StringUtils.isEmpty(element.getStart())) {
                start = Integer.valueOf(element.getStart());
            }
            if (!StringUtils.isEmpty(element.getEnd())) {
                end = Integer.valueOf(element.getEnd());
                if (end > selectableList.size())
                    end = selectableList.size();
            }
            for (int i = start; i < end; i++) {
                Selectable item = selectableList.get(i);
                for (int j = 0; j < list.size(); j++) {
                    CrawlXPathElement child = list.get(j);
                    if ("field".equals(child.getCls()))
                        xpathElement(html, item, child, data);
                    else if ("node".equals(child.getCls()) && !StringUtils.isEmpty(child.getXpath()))
                        xpathNode(html, item, child, data);
                    else if ("table".equals(child.getCls()))
                        xpathTable(html, item, child);
                }
            }
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "xpathNode=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
    }

    /**
     * Builds one field value and stores it under the element's name: take the raw value, reshape
     * it, append text from next pages, append it to any value already stored, then apply actions.
     */
    private void xpathElement(Html html, CrawlXPathElement element, Map<String, String> data) {
        try {
            long begintime = System.currentTimeMillis();
            if (!"field".equals(element.getCls()))
                return;
            // Without a map there is nowhere to store the value, so the field is skipped.
            if (data == null)
                return;
            String value = "";

            if (!StringUtils.isEmpty(element.getXpath())) {
                // webmagic's get gives the first match, or null when nothing matches.
                value = html.xpath(element.getXpath()).get();
            } else {
                value = element.getValue();
                if (value != null) {
                    // "$ name" drops the "$" and trims before the lookup; a missing parameter
                    // gives null.
                    if (value.startsWith("$"))
                        value = parameters.get(value.substring(1).trim());
                    else if (value.equals("now()")) {
                        value = StringUtils.getLocalTime("yyyy-MM-dd HH:mm:ss");
                    }
                }
            }
            // Reshaping and next-page reading need a non-empty value; a null or empty one skips
            // them but still goes through the append and action steps.
            if (!StringUtils.isEmpty(value)) {
                value = xpathElementAttr(value, element);

                // Text read from following pages goes after this page's reshaped value.
                String value1 = xpathNextElement(html, element);
                if (!StringUtils.isEmpty(value1)) {
                    value += value1;
                }
            }
            // Example: a first node match stored "A" and this match gives "B", so "AB" is stored.
            if (!StringUtils.isEmpty(data.get(element.getName())))
                value = data.get(element.getName()) + (value == null ? "" : value);
            // Actions run after the append, so the earlier stored part goes through them again.
            value = xpathElementAction(value, element);
            data.put(element.getName(), value);

            Log.i(SPIDER_TAG, "[xpathElement]->" + element.getName() + "," + (System.currentTimeMillis() - begintime) + "ms,result=" + value);
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "[xpathElement]=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
    }

    /**
     * Differs from the page-level version only in that the xpath and the next link are read inside
     * selectable.
     */
    private void xpathElement(Html html, Selectable selectable, CrawlXPathElement element, Map<String, String> data) {
        try {
            long begintime = System.currentTimeMillis();
            if (!"field".equals(element.getCls()))
                return;
            if (data == null)
                return;
            String value = "";
            if (!StringUtils.isEmpty(element.getXpath())) {
                value = selectable.xpath(element.getXpath()).get();
            } else {
                value = element.getValue();
                if (value != null) {
                    if (value.startsWith("$"))
                        value = parameters.get(value.substring(1).trim());
                    else if (value.equals("now()")) {
                        value = StringUtils.getLocalTime("yyyy-MM-dd HH:mm:ss");
                    }
                }
            }

            if (!StringUtils.isEmpty(value)) {
                value = xpathElementAttr(value, element);

                String value1 = xpathNextElement(html, selectable, element);
                if (!StringUtils.isEmpty(value1)) {
                    value += value1;
                }
            }
            if (!StringUtils.isEmpty(data.get(element.getName())))
                value = data.get(element.getName()) + (value == null ? "" : value);
            value = xpathElementAction(value, element);
            data.put(element.getName(), value);

            Log.i(SPIDER_TAG, "xpathElement->" + element.getName() + "," + (System.currentTimeMillis() - begintime) + "ms" + "result=" + value);
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "xpathElement=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
    }

    /**
     * Resolves a link against currentUrl. Absolute http/https links are returned as they are;
     * "//h/x" takes the current scheme; "/x" goes after the current root; any other text replaces
     * the last path segment of the current url once its query is removed.
     */
    private String getUrlValue(String url) {
        if (url.startsWith("http:") || url.startsWith("https:"))
            return url;
        else if (url.startsWith("//")) {
            return getUrlSchema(getCurrentUrl()) + ":" + url;
        } else if (url.startsWith("/")) {
            return getRooUrl(getCurrentUrl()) + url;
        }
        String base = getCurrentUrl();
        int cut = base.indexOf("?");
        if (cut >= 0)
            base = base.substring(0, cut);
        int slash = base.lastIndexOf("/");
        if (slash > base.indexOf("://") + 2)
            return base.substring(0, slash + 1) + url;
        else
            return base + "/" + url;
    }

    private String getUrlSchema(String url) {
        if (!url.startsWith("http"))
            return "http";
        int index = url.indexOf("://");
        if (index <= 0)
            return "http";
        return url.substring(0, index);
    }

    private String getRooUrl(String url) {
        if (!url.startsWith("http"))
            return url;
        int index = url.indexOf("://");
        if (index <= 0)
            return url;
        index = url.indexOf("/", index + 4);
        // no path after the host: the whole url is the root
        if (index < 0)
            return url;
        return url.substring(0, index);
    }

    /**
     * Fetches url synchronously and decodes the body. The charset argument overrides detection and
     * null means detect. On any failure inside the try the page text stays empty, so a page is
     * returned rather than null.
     */
    public Html downloadPage(String url, String charset) {
        long starttime = System.currentTimeMillis();
        String html = "";

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Cookies are keyed by host alone, and each response replaces the host's whole list with
        // its own cookies.
        builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                cookieStore.put(httpUrl.host(), list);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                List<Cookie> cookies = cookieStore.get(httpUrl.host());
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
        // A new client is built on every call; only the static cookie map carries state between
        // downloads.
        OkHttpClient client = builder.build();

        //添加头信息
        Request.Builder req = new Request.Builder();
        // Sends browser-like request headers.
        req.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
        req.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        req.addHeader("Content-Type", "application/octet-stream;charset=gbk");
        req.url(url);
        Request built = req.build();

        try {
            Headers headers = built.headers();
            for (String name : headers.names()) {
                Log.i(SPIDER_TAG, "Request.header(" + name + "),val=" + headers.get(name));
            }
            Call call = client.newCall(built);
            // Blocks the calling thread until the response arrives, so on Android this must run
            // off the main thread.
            Response response = call.execute();
            String contenttype = response.header("Content-Type");
            byte[] bytes = response.body().bytes();
            if (charset == null)
                charset = getHtmlCharset(contenttype == null ? "" : contenttype, bytes);
            // An unknown charset name throws here and is caught, leaving the text empty.
            html = new String(bytes, charset);
        } catch (Exception e) {
            Log.e(SPIDER_TAG, "downloadPage(" + url + "),e=" + e);
        }

        Log.e(SPIDER_TAG, "downloadPage(" + url + ")," + (System.currentTimeMillis() - starttime) + "ms");
        // The url becomes the document location, which readNextPage and the "url" parameter rely
        // on.
        return new Html(html, url);
    }

    // cookies kept per host across all downloads
    private static final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    /**
     * Detects the charset from the Content-Type header and the body bytes; when detection gives
     * null, the platform default charset is used.
     */
    private String getHtmlCharset(String contenttype, byte[] bytes) throws IOException {
        String charset = CharsetUtils.detectCharset(contenttype, bytes);
        if (null == charset) {
            charset = Charset.defaultCharset().name();
            Log.i(SPIDER_TAG, "Charset=" + charset);
        }
        return charset;
    }

    /**
     * Finds the first child named "next", evaluates it as a field on the same page to get a link,
     * resolves the link and reads this field from that page. Gives null when there is no such
     * child, the link is empty, or anything throws.
     */
    private String xpathNextElement(Html html, CrawlXPathElement element) {
        try {
            List<CrawlXPathElement> elements = element.getChildrens();
            if (elements == null || elements.size() <= 0)
                return null;
            CrawlXPathElement elementnext = null;
            for (CrawlXPathElement item : elements) {
                if (item.getName().equals("next")) {
                    elementnext = item;
                    break;
                }
            }
            if (elementnext == null)
                return null;

            Map<String, String> data = new HashMap<>();
            // The "next" child must itself have cls "field" to produce a link, and its value is
            // stored under its name, "next".
            xpathElement(html, elementnext, data);
            String url = data.get(elementnext.getName());
            if (StringUtils.isEmpty(url))
                return null;

            // Resolved against currentUrl, which stays the location set by execute while later
            // pages are read.
            url = getUrlValue(url);
            return readNextPage(html, url, element);
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "xpathNextElement=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
        return null;
    }

    /**
     * Downloads the next page and reads the field there. A page already visited in this chain
     * ends it with null, so next links that loop back are not followed again.
     */
    private String readNextPage(Html html, String url, CrawlXPathElement element) {
        // The call that finds the set empty owns the chain: it seeds the set with the starting
        // page and clears it in finally, while nested calls only add to it. Example: pages
        // 1→2→3→1: the outer call adds 1 and 2, the nested call adds 3, and the link back to 1 is
        // refused, so the chain stops.
        boolean first = visitedPages.isEmpty();
        try {
            if (first)
                visitedPages.add(html.getDocument().location());
            if (!visitedPages.add(url))
                return null;
            Html next = downloadPage(url, null);
            if (next == null)
                return null;
            Map<String, String> data = new HashMap<>();
            // This goes back through xpathElement, which follows the next page's own link, so the
            // chain recurses page by page with each page's text appended after the one before. The
            // field's xpath is applied to the whole next page, even when the link came from a
            // matched node.
            xpathElement(next, element, data);
            return data.get(element.getName());
        } finally {
            if (first)
                visitedPages.clear();
        }
    }

    /**
     * The link is read inside selectable, but readNextPage evaluates the field across the whole
     * next page.
     */
    private String xpathNextElement(Html html, Selectable selectable, CrawlXPathElement element) {
        try {
            List<CrawlXPathElement> elements = element.getChildrens();
            if (elements == null || elements.size() <= 0)
                return null;
            CrawlXPathElement elementnext = null;
            for (CrawlXPathElement item : elements) {
                if (item.getName().equals("next")) {
                    elementnext = item;
                    break;
                }
            }
            if (elementnext == null)
                return null;

            Map<String, String> data = new HashMap<>();
            xpathElement(html, selectable, elementnext, data);
            String url = data.get(elementnext.getName());
            if (StringUtils.isEmpty(url))
                return null;

            url = getUrlValue(url);
            return readNextPage(html, url, element);
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "xpathNextElement=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
        return null;
    }

    /**
     * Steps run in a fixed order: full-match filter, group extraction, left and right cuts, trim,
     * slicing, tag removal, prefix, url resolution. Any exception returns the value as reshaped up
     * to that point.
     */
    private String xpathElementAttr(String data, CrawlXPathElement element) {
        try {
            if (!"field".equals(element.getCls()))
                return data;
            if (data == null)
                return data;

            // The pattern is XML-unescaped first and must match the whole value,
            // case-insensitively; otherwise the value becomes empty.
            if (!StringUtils.isEmpty(element.getRegex())) {
                Pattern pattern = Pattern.compile(StringEscapeUtils.unescapeXml(element.getRegex()), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(data);
                if (!matcher.matches())
                    return "";
            }

            // Keeps only the capture groups of the first find, joined. Example: "ch(\d+)-(\d+)" on
            // "see ch12-3" gives "123"; a pattern without groups, or no match, gives "".
            if (!StringUtils.isEmpty(element.getRegexV())) {
                Pattern pattern = Pattern.compile(StringEscapeUtils.unescapeXml(element.getRegexV()), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(data);
                if (matcher.find()) {
                    data = "";
                    for (int i = 1; i <= matcher.groupCount(); i++) {
                        data += matcher.group(i);
                    }
                } else
                    data = "";
            }
            // Drops the first n characters; n larger than the length throws and the value is
            // returned as it was before this cut.
            if (!StringUtils.isEmpty(element.getLtrim()) && Integer.valueOf(element.getLtrim()) > 0) {
                data = data.substring(Integer.valueOf(element.getLtrim()));
            }
            // Drops the last n characters only when the value is at least n long. Example:
            // "abcdef" with 2 gives "abcd".
            if (!StringUtils.isEmpty(element.getRtrim())) {
                int rLength = Integer.valueOf(element.getRtrim());
                if (data.length() >= rLength)
                    data = data.substring(0, data.length() - rLength);
            }
            data = data.trim();
            // Start and end may use last(), the last character index. Example: "abcd" with start
            // "0" and end "last()" gives "abc", since last() is 3 and end is exclusive.
            if (element.getStart() != null) {
                int start = getListPosition(element.getStart(), data.length());
                if (element.getEnd() != null) {
                    int end = getListPosition(element.getEnd(), data.length());
                    data = data.substring(start, end);
                } else
                    data = data.substring(start);
            }
            // Each comma-separated tag is removed with its content, both with and without
            // attributes, then as a self-closing or bare tag. Example: "script,br" removes script
            // blocks and every <br>.
            if (!StringUtils.isEmpty(element.getExclude())) {
                String[] tags = element.getExclude().split(",");
                if (tags != null && tags.length > 0) {
                    for (int i = 0; i < tags.length; i++) {
                        Pattern pattern = Pattern.compile("<" + tags[i] + " [^>]*?[^/]>[\\s\\S]*?<\\/" + tags[i] + ">", Pattern.CASE_INSENSITIVE);
                        data = pattern.matcher(data).replaceAll("");
                        pattern = Pattern.compile("<" + tags[i] + ">[\\s\\S]*?<\\/" + tags[i] + ">", Pattern.CASE_INSENSITIVE);
                        data = pattern.matcher(data).replaceAll("");
                        pattern = Pattern.compile("<" + tags[i] + " [^>]*?/>", Pattern.CASE_INSENSITIVE);
                        data = pattern.matcher(data).replaceAll("");
                        pattern = Pattern.compile("<" + tags[i] + "/?>", Pattern.CASE_INSENSITIVE);
                        data = pattern.matcher(data).replaceAll("");
                    }
                }
            }

            // The prefix is added before url resolution, so it becomes part of the resolved link.
            if (!StringUtils.isEmpty(element.getPrefix())) {
                data = element.getPrefix() + data;
            }
            if (!StringUtils.isEmpty(element.getType()) && element.getType().equals("url")) {
                data = getUrlValue(data);
            }
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "[xpathElementAttr]=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
        return data;
    }

    /**
     * Applies "replace" actions in child order, then turns "<br>" into a newline and deletes the
     * listed entity strings outright rather than decoding them. Example: "a&nbsp;b<br>c" gives
     * "ab\nc".
     */
    private String xpathElementAction(String data, CrawlXPathElement element) {
        try {
            List<CrawlXPathElement> elements = element.getChildrens();
            if (elements == null || elements.size() <= 0)
                return data;
            List<CrawlXPathElement> actions = new ArrayList<>();
            for (CrawlXPathElement item : elements) {
                if (item.getCls().equals("action")) {
                    actions.add(item);
                }
            }
            for (int i = 0; i < actions.size(); i++) {
                CrawlXPathElement action = actions.get(i);
                if (action.getType().equals("replace")) {
                    // src is a regex after XML unescaping, and dest is a Java replacement string,
                    // so "$1" refers to a group and backslashes need escaping.
                    data = data.replaceAll(StringEscapeUtils.unescapeXml(action.getSrc()), action.getDest());
                }
            }
            data = data.replace("<br>", "\n");
            data = data.replace("&amp;", "");
            data = data.replace("&lt;", "");
            data = data.replace("&gt;", "");
            data = data.replace("&quot;", "");
            data = data.replace("&apos;", "");
            data = data.replace("&nbsp;", "");

            return data;
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "xpathElementAction=" + JsonUtils.toJsonString(element) + ",E=" + ex);
        }
        return data;
    }

    /**
     * Converts a start or end setting to an index. A plain number is parsed directly. Otherwise
     * last() is replaced by maxlength - 1 and the text goes to Calculator.conversion, whose
     * numeric result is truncated to an int. Example: "last()-2" with length 10 becomes the text
     * "9-2". Any failure gives 0.
     */
    private Integer getListPosition(String position, int maxlength) {
        int last = maxlength - 1;
        try {
            if (!position.contains("last()")) {
                return Integer.valueOf(position);
            }
            String expression = position.replace("last()", "" + last);
            // A setting that is just "last()" is answered directly, without Calculator.
            if (expression.equals("" + last))
                return Integer.valueOf(expression);
            return Double.valueOf(Double.parseDouble("" + Calculator.conversion(expression))).intValue();
        } catch (Exception ex) {
            Log.e(SPIDER_TAG, "[getListPosition(expresion=" + position + ",last()=" + last + "],E=" + ex);
        }
        return 0;
    }
}
