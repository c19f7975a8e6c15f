/*
 * From the home screen, opens search and runs words through the search box. A known title lists
 * results, while an unknown one offers a web-wide search that moves to a web-engine tab and loads
 * the word there. A hot word searches on a tap. Each search that runs adds to the stored history,
 * newest first; the empty word neither opens results nor adds a row. Clearing the history leaves
 * the repository returning null.
 */
package com.belrivo.book.PageView.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.belrivo.book.greendaot.bean.HistorySearchBean;
import com.belrivo.book.greendaot.local.SearchRecordRepository;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Hot words, a found and an unfound word, the web-engine tab, a hot word, the empty word, the history. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void searchesShowResultsKeepHistoryAndClearIt() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap search_buttom");
        assertTrue(host.screen() instanceof SearchActivity);
        // The hot-word sections and their titles show before any search has run.
        assertTrue(host.texts().containsAll(Arrays.asList("热门搜索", "末日方舟", "大家都在搜", "古宅夜话")));

        host.step("type search_tag 星海");
        host.step("tap searchBtn");
        assertTrue(host.screen() instanceof SearchResultActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("星海拾光", "苏晚")));
        host.step("back");

        host.step("type search_tag 无此书名");
        host.step("tap searchBtn");
        // For the unfound word, the web search row shows and none of the results-only sections do.
        assertTrue(host.texts().contains("全网搜索"));
        assertFalse(host.texts().contains("书友收藏"));
        host.step("tap 全网搜索"); // the not-found row turns to the first web engine, which loads the word
        SearchResultActivity results = (SearchResultActivity) host.screen();
        // Tapping the web search row moves the results screen to tab index 1.
        assertEquals(1, results.mIndicatorView.getCurrentItem());
        String loaded = null;
        // Every attached fragment is checked; only the web fragment whose engine URL contains the
        // expected host sets loaded, so loaded stays null if that fragment is absent.
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultWebFragment && ((SearchResultWebFragment) f).mEngineUrl.contains("m.sm.cn")) {
                loaded = shadowOf(((SearchResultWebFragment) f).webviewContent).getLastLoadedUrl();
                // a search engine's page gets no native bridge
                assertNull(shadowOf(((SearchResultWebFragment) f).webviewContent).getJavascriptInterface("UUBookJSBridge"));
            }
        }
        // The query is the typed word plus a space and 小说, URL-encoded as UTF-8 and appended to
        // the engine's fixed query string.
        assertEquals("https://m.sm.cn/s?from=smor&safe=1&by=submit&snum=20&q=" + URLEncoder.encode("无此书名 小说", "utf-8"), loaded);
        host.step("back");

        host.step("tap 末日方舟");
        assertTrue(host.screen() instanceof SearchResultActivity);
        assertTrue(host.texts().contains("周野"));
        host.step("back");
        // Three searches ran, so the history holds three names, the latest first.
        assertEquals(Arrays.asList("末日方舟", "无此书名", "星海"), history());

        host.step("type search_tag");
        host.step("tap searchBtn"); // the empty word searches nothing
        assertTrue(host.screen() instanceof SearchActivity);
        assertEquals(3, history().size());
        host.step("tap 清空搜索历史");
        // After clearing, the repository returns null rather than an empty list.
        assertNull(SearchRecordRepository.getInstance().getSearchList());
    }

    /**
     * Reads the stored history names in the repository's order; a null list would throw here, so
     * it is only called before clearing.
     */
    private static List<String> history() {
        List<String> names = new ArrayList<>();
        for (HistorySearchBean b : SearchRecordRepository.getInstance().getSearchList()) names.add(b.getName());
        return names;
    }
}
