/*
 * Maps a URL to its CrawlSite and crawls books with it. A URL's domain is looked up in a host
 * alias table read once from web.dat to get a site key, and that key finds the CrawlSite
 * registered by addCrawlSite. getChaptersAsyc downloads the book page on an IO thread, fills a
 * CollBookBean from the book XPath row and builds the chapter list from the chapter XPath rows. It
 * then hands the result to a CrawlListener on the Android main thread, while getChapterContent
 * fetches one chapter's text synchronously. The site and alias maps are static and lazily created,
 * and the list of running crawl subscriptions is guarded by locking on itself.
 */
package com.belrivo.book.util.webmagic;

import android.util.Log;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.util.Constant;
import com.belrivo.framework.utils.EncryptUtil;
import com.belrivo.framework.utils.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import us.codecraft.webmagic.selector.Html;
import us.codecraft.webmagic.utils.UrlUtils;

/**
 * 描述：抓取网站信息工具类<br/>
 */

public class CrawlUtils {

    private final static String TAG = CrawlUtils.class.getName();
    /**
     * Subscriptions of running chapter crawls; each new getChaptersAsyc call cancels and clears
     * them first, always while synchronized on this list.
     */
    private static final List<Subscription> mCrawlSubscriptions = new ArrayList<>();

    /**
     * Site key or host mapped to its CrawlSite, filled by addCrawlSite.
     */
    private static Map<String, CrawlSite> mSites;
    /**
     * Host alias mapped to site key, loaded from web.dat by getSiteList.
     */
    private static Map<String, String> mSiteList;

    /**
     * getChaptersAsyc keeps its downloaded page in a local variable and does not use this field.
     */
    private static Html html;

    /**
     * 描述：	判断是否是抓取的网站<br/>
     *
     * @return
     */
    public static boolean isCrawlSite(String url) {
        return getCrawlSiteUrl(url) == null ? false : true;
    }

    public static String getCrawlSiteUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        String domain = UrlUtils.getDomain(url);
        Map<String, String> sites = getSiteList();
        if (sites == null) {
            return null;
        }
        return sites.get(domain);
    }

    /**
     * 描述：	设置抓取站点<br/>
     *
     * @param crawlSite
     */
    public static void addCrawlSite(CrawlSite crawlSite) {
        if (mSites == null) {
            mSites = new HashMap<String, CrawlSite>();
        }
        // Registered under the host regex and under each comma-separated host, so getCrawlSite
        // finds it when a web.dat site key equals either one; a later site with the same key
        // replaces the earlier one.
        mSites.put(crawlSite.getSiteUrlTpl(), crawlSite);
        List<String> mSlist = crawlSite.getSiteUrlList();
        for (String st : mSlist) {
            mSites.put(st, crawlSite);
        }
    }

    /**
     * 描述：	通过Url地址获取站点<br/>
     *
     * @return
     */
    public static CrawlSite getCrawlSite(String url) {
        String crawlUrl = getCrawlSiteUrl(url);
        if (crawlUrl == null) {
            return null;
        }
        if (mSites == null) {
            mSites = new HashMap<String, CrawlSite>();
        }
        // Null unless addCrawlSite registered a site under the key that web.dat maps this host to.
        return mSites.get(crawlUrl);
    }

    /**
     * 描述：	从本地缓存文件web.dat读取解析出SiteList<br/>
     */
    private static Map<String, String> getSiteList() {
        if (mSiteList != null) {
            return mSiteList;
        }

        File file = new File(Constant.BOOK_CACHE_PATH + "update" + File.separator + "web.dat");
        // A missing file returns null without caching, so each later lookup checks for the file
        // again.
        if (!file.exists()) {
            return mSiteList;
        }

        // Cached from here on, even if reading fails part way; lines read before an exception stay
        // in the map.
        mSiteList = new HashMap<String, String>();
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line;
                while ((line = br.readLine()) != null) {
                    line = line.trim();
                    if (StringUtils.isEmpty(line)) {
                        continue;
                    }
                    // The first column is the site key and maps to itself; each further non-empty
                    // column is an alias for it. A host repeated on a later line overwrites the
                    // earlier mapping.
                    String[] sts = line.split(",");
                    mSiteList.put(sts[0], sts[0]);
                    for (int i = 1; i < sts.length; i++) {
                        if (StringUtils.isEmpty(sts[i])) {
                            continue;
                        }
                        mSiteList.put(sts[i], sts[0]);
                    }
                }
                is.close();
            }
        } catch (Exception e) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
        return mSiteList;
    }

    /**
     * 描述：	获取目录列表<br/>
     *
     * @param url
     */
    public static void getChaptersAsyc(final String url, final CrawlSite site, final CollBookBean book, final CrawlListener listener) {
        // Earlier crawls are cancelled first so only the latest request reaches a listener.
        synchronized (mCrawlSubscriptions) {
            for (Subscription subscription : mCrawlSubscriptions) {
                if (subscription != null) {
                    subscription.cancel();
                }
            }
            mCrawlSubscriptions.clear();
        }
        Flowable.create(new FlowableOnSubscribe<CollBookBean>() {
            @Override
            public void subscribe(FlowableEmitter<CollBookBean> emitter) throws Exception {
                CollBookBean collBookBean = book;
                Html html = null;
                // A book passed in is emitted unchanged with no download; only a null book starts
                // crawling into a new bean.
                if (collBookBean == null) {
                    collBookBean = new CollBookBean();
                    html = getCollBookBean(url, site, collBookBean);
                    if (html == null) {
                        emitter.onError(new Throwable("download book error."));
                        return;
                    }
                    // When the chapter-list URL equals the book URL, ignoring case, the book page
                    // already downloaded is reused instead of being fetched again. getBookUrl is
                    // non-null here because getCollBookBean returned a page.
                    List<Charpter> chapters = site.getBookUrl(url).equalsIgnoreCase(site.getChapterListUrl(url)) && html != null ? getChapters(html, site, collBookBean) : getChapters(url, site, collBookBean);
                    if (chapters == null) {
                        emitter.onError(new Throwable("download chapters error."));
                        return;
                    }
                    collBookBean.setBookChapters(chapters);
                }
                emitter.onNext(collBookBean);
            }
        }, BackpressureStrategy.ERROR).doOnSubscribe(new Consumer<org.reactivestreams.Subscription>() {
            @Override
            public void accept(final org.reactivestreams.Subscription subscription) throws Exception {
                // Stores each subscription so that a later call can cancel it while the crawl is
                // still running.
                subscription.request(Integer.MAX_VALUE);
                synchronized (mCrawlSubscriptions) {
                    mCrawlSubscriptions.add(subscription);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CollBookBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(CollBookBean collBookBean) {
                listener.onChapters(collBookBean);
            }

            @Override
            public void onError(Throwable t) {
                // Both download failures arrive here with error code "1" and the Throwable's
                // message.
                listener.onError("1", t.getMessage(), null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns the downloaded book page so the caller can reuse it, or null on any failure; the
     * bean is filled only on success.
     */
    private static Html getCollBookBean(String url, CrawlSite site, CollBookBean bookBean) {
        try {
            String bookUrl = site.getBookUrl(url);
            if (StringUtils.isEmpty(bookUrl)) {
                Log.e(TAG, "[getCollBookBean]->bookUrl is null.");
                return null;
            }
            CrawlXPathEngine xPathEngine = new CrawlXPathEngine();
            Html html = xPathEngine.downloadPage(bookUrl, null);
            if (html == null) {
                Log.e(TAG, "[getCollBookBean]->download bookUrl" + bookUrl + ",error.");
                return null;
            }
            CrawlTableData data = xPathEngine.execute(html, site.getXpath(CrawlSite.XPATH_NAME_BOOK), null);
            if (data == null || data.getTables() == null || data.getTables().get(CrawlSite.XPATH_NAME_BOOK) == null || data.getTables().get(CrawlSite.XPATH_NAME_BOOK).size() <= 0) {
                Log.e(TAG, "[getCollBookBean]->parse bookUrl" + bookUrl + ",not value.");
                return null;
            }
            // The book id derives from the MD5 of the book URL, so crawling the same URL again
            // gives the same id and union id.
            String md5MD = EncryptUtil.md5(bookUrl);
            // Only the first row of the book table is used.
            Map<String, String> mRow = data.getTables().get(CrawlSite.XPATH_NAME_BOOK).get(0);
            bookBean.setIsCollection("0");//未收藏
            bookBean.setPath(bookUrl);
            bookBean.setTitle(mRow.get(CrawlSite.FIELD_NAME_TITLE));
            bookBean.setBookid(EncryptUtil.hashValue(md5MD) + "");
            bookBean.setAuthor(mRow.get(CrawlSite.FIELD_NAME_AUTHOR));
            bookBean.setBookPic(mRow.get(CrawlSite.FIELD_NAME_BOOKPIC));
            bookBean.setIntro(mRow.get(CrawlSite.FIELD_NAME_INTRO));
            bookBean.setUpdated(mRow.get(CrawlSite.FIELD_NAME_PUBBLISH_TIME));
            bookBean.setUnionid("W--" + bookBean.getBookid());//原数据来源：W,L;
            bookBean.setContenttype("W");
            return html;
        } catch (Exception e) {
        }
        return null;
    }

    public static List<Charpter> getChapters(String url, CrawlSite site, CollBookBean bookBean) {
        try {
            List<Charpter> mList = new ArrayList<Charpter>();
            String bookUrl = site.getBookUrl(url);
            // Downloads the chapter-list URL built from the template, which may fall back to the
            // book template; any exception returns null.
            String mUrl = site.getChapterListUrl(url);

            CrawlXPathEngine xPathEngine = new CrawlXPathEngine();
            Html html = xPathEngine.downloadPage(mUrl, null);
            mList = getChapters(html, site, bookBean);
            return mList;
        } catch (Exception e) {
        }
        return null;
    }

    private static List<Charpter> getChapters(Html html, CrawlSite site, CollBookBean bookBean) {
        try {
            if (html == null) {
                Log.e(TAG, "[getChapters]->download bookUrl" + bookBean.getPath() + ",error.");
                return null;
            }

            List<Charpter> mList = new ArrayList<Charpter>();

            CrawlXPathEngine xPathEngine = new CrawlXPathEngine();
            CrawlTableData data = xPathEngine.execute(html, site.getXpath(CrawlSite.XPATH_NAME_CHAPTER), null);
            // A missing chapter table gives null, while a table with no usable rows gives an empty
            // list.
            if (data == null || data.getTables() == null || data.getTables().get(CrawlSite.XPATH_NAME_CHAPTER) == null) {
                return null;
            }
            List<Map<String, String>> rows = data.getTables().get(CrawlSite.XPATH_NAME_CHAPTER);
            // Order and id count only kept rows: rows [ok, no title, ok] give chapters 1 and 2.
            int mIndex = 1;
            for (int i = 0; i < rows.size(); i++) {
                Map<String, String> mRow = rows.get(i);
                if (StringUtils.isEmpty(mRow.get(CrawlSite.FIELD_NAME_TITLE)) || StringUtils.isEmpty(mRow.get(CrawlSite.FIELD_NAME_URL))) {
                    continue;
                }
                Charpter charpter = new Charpter();
                // Rewrites the extracted link through the chapter-content templates and keeps the
                // raw link when none matches.
                String mUrl = site.getChapterContentUrl(mRow.get(CrawlSite.FIELD_NAME_URL));
                if (StringUtils.isEmpty(mUrl)) {
                    mUrl = mRow.get(CrawlSite.FIELD_NAME_URL);
                }
                charpter.setUrl(mUrl);
                charpter.setVip("0");
                charpter.setFee("0");
                charpter.setChaptername(mRow.get(CrawlSite.FIELD_NAME_TITLE));
                charpter.setChapterorder(mIndex);
                charpter.setChapterid(mIndex + "");
                charpter.setBookid(bookBean.getBookid());
                mList.add(charpter);
                mIndex++;
            }
            return mList;
        } catch (Exception e) {
            Log.e(TAG, "[getChapters]->download bookUrl" + bookBean.getPath() + ",e=" + e);
        }
        return null;
    }

    public static Charpter getChapterContent(Charpter charpter, CrawlSite site) {
        try {
            // Applies the same link rewrite as the chapter list and falls back to the stored URL
            // when no template matches it.
            String url = site.getChapterContentUrl(charpter.getUrl());
            if (StringUtils.isEmpty(url)) {
                url = charpter.getUrl();
            }
            CrawlXPathEngine xPathEngine = new CrawlXPathEngine();
            // Unlike the chapter and book steps, this execute overload is given the URL rather
            // than an already downloaded page.
            CrawlTableData data = xPathEngine.execute(url, site.getXpath(CrawlSite.XPATH_NAME_CHAPTER_CONTENT), null);
            // Returns null when nothing was extracted; an exception instead returns the chapter
            // with its content unchanged.
            if (data == null || data.getTables() == null || data.getTables().get(CrawlSite.XPATH_NAME_CHAPTER_CONTENT) == null || data.getTables().get(CrawlSite.XPATH_NAME_CHAPTER_CONTENT).size() <= 0) {
                return null;
            }
            Map<String, String> mRow = data.getTables().get(CrawlSite.XPATH_NAME_CHAPTER_CONTENT).get(0);
            charpter.setContent(mRow.get(CrawlSite.FIELD_NAME_CONTENT));
        } catch (Exception e) {
        }
        return charpter;
    }

    /**
     * Callback for crawl results; getChaptersAsyc calls onChapters and onError on the Android main
     * thread.
     */
    public interface CrawlListener {
        void onChapters(CollBookBean collBookBean);

        void onChapterContent(Charpter charpter);

        void onError(String code, String msg, Object data);
    }
}
