/*
 * A VIP user logs in and downloads a book from its detail screen; the test checks which chapters
 * reach BookCacheManager, then stops the server, turns WiFi off and opens a cached chapter from
 * the detail, expecting the reader on that chapter without the catalogue error.
 */
package com.belrivo.book.PageView.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import bookserver.Paid;

/** The detail's download puts the free chapters in the book cache; the reader then opens one without the server. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChapterDownloadServiceTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void downloadCachesTheFreeChaptersForReadingOffline() throws Exception {
        host.quiet = true;
        host.launch();
        // Given on the host's server before the login, so the account already holds it when the
        // app logs in; the two zeros are no coins and no coupons.
        Paid.give(host.server(), "10005", 0, 0, 365); // 13800000005 has paid for VIP
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 我的");
        host.step("tap 登录");
        host.step("type phone_edit 13800000005"); // downloading is for VIPs
        host.step("tap code_btn");
        host.step("type code_edit 500000");
        host.step("tap login_btn");
        host.step("tap 精选");
        host.step("tap 都市修仙录");
        host.step("tap download_btn");
        // Runs the main looper for three seconds of real time so the download's network work and
        // callbacks come back.
        host.step("wait 3000");
        assertTrue(host.texts().contains("已下载"));
        // The cache is read in the same process the app wrote it from.
        BookCacheManager cache = BookCacheManager.getInstance();
        // Keys are the book id and a chapter id; the first two chapters are the free ones.
        assertTrue(cache.isChapterCached("200006", "200006001"));
        assertTrue(cache.isChapterCached("200006", "200006002"));
        assertFalse(cache.isChapterCached("200006", "200006003")); // a paid chapter is not downloaded

        // With the server down first, any request the reader still makes fails, so opening the
        // chapter shows it came from the cache.
        host.stop(); // the server is gone
        host.step("wifi off");
        host.step("tap 第二章 传承");
        assertTrue(host.screen() instanceof UUBookReaderActivity);
        // The reader was started for the second chapter.
        assertEquals(2, host.screen().getIntent().getIntExtra("extra_chapter", -1));
        assertFalse(host.texts().toString(), host.texts().contains("章节目录加载失败，请重试！"));
    }
}
