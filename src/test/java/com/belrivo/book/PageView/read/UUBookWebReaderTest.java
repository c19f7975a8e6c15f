/*
 * Drives the whole app through the host. A book URL on the clipboard, picked up after a background
 * and foreground round trip, opens the reader. Page loads in its web view then show the
 * reading-mode button only for a chapter page of a site with rules. The test also follows the
 * browsing history back to a chapter and switches reading mode on. It checks the stored book, its
 * chapter count, the native fragment and the cached chapter text.
 */
package com.belrivo.book.PageView.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.util.stream.Collectors;

/** A novel site's pages in the web reader, its crawl rules, page history and the switch to the native reader. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UUBookWebReaderTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void chapterPageOfASiteWithRulesIsCrawledAndReadNatively() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        // The clipboard holds the server's book page; going to the background and back, then
        // waiting 2.5 s, gives the app time to read it and open the reader.
        host.step("clipboard {server}web/book/200009");
        host.step("background");
        host.step("foreground");
        host.step("wait 2500");
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UUBookReaderActivity);

        host.step("pageload {server}web/book/200009");
        assertFalse(host.texts().contains("阅读模式")); // a book page: the site has rules, but it is no chapter
        host.step("pageload {server}web/chapter/200009/200009001");
        assertTrue(host.texts().toString(), host.texts().contains("阅读模式"));
        host.step("pageload http://localhost:{port}/h5/about");
        assertFalse(host.texts().contains("阅读模式")); // another site, with no rules

        // Base URL of the test server, read from the book.server property; the history rows and
        // the loaded URL are compared against it.
        String server = System.getProperty("book.server");
        host.step("tap iv_menu_more");
        host.step("tap 浏览历史");
        assertTrue(host.texts().toString(), host.texts().contains(server + "web/book/200009"));
        // Coordinates are pixels at xhdpi, where 360dp is 720 px wide, so x=680 is near the right
        // edge, where the row's arrow sits.
        host.step("touch 680 212"); // the second row's forward arrow: the chapter page
        WebView web = host.screen().findViewById(R.id.webview_content);
        assertEquals(server + "web/chapter/200009/200009001", shadowOf(web).getLastLoadedUrl());

        host.step("pageload {server}web/chapter/200009/200009001");
        host.step("tap lay_filter_bg");
        host.step("tap 启用");
        host.step("wait 3000");
        // The book is found by its page URL, so switching to reading mode stores the local book
        // under that URL.
        CollBookBean book = BookRepository.getInstance().getCollBookLocal(server + "web/book/200009");
        assertEquals("末日方舟", book.getTitle());
        assertEquals(3, BookRepository.getInstance().getChapterCount(book.getBookid())); // the free chapters the page lists
        assertTrue(((UUBookReaderActivity) host.screen()).uuBookReadFragment instanceof UUBookReaderPagerFragment);
        // Chapter "1" of the cache must hold plain text; the check for "<" catches markup left
        // from the crawled page.
        BufferedReader text = BookCacheManager.getInstance().getCacheChapterBufferedReader(book.getBookid(), "1");
        String content = text.lines().collect(Collectors.joining("\n"));
        assertTrue(content, content.startsWith("气温一夜之间跌到了零下五十度") && !content.contains("<"));
    }
}
