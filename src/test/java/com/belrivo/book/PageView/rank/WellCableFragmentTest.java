/*
 * Drives the app through AppHost from launch to the rankings tab, checks two list titles show,
 * pulls the list to load its next page and opens a book there, then switches list, opens another
 * book and checks that back returns to the home activity.
 */
package com.belrivo.book.PageView.rank;

import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.galsanex.main.AppHost;
import com.galsanex.main.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The rankings tab, its channels and lists, a second page, a book's detail. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WellCableFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, server and
     * activity stack.
     */
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void rankListsPageAndOpenBooks() throws Exception {
        // Quiet steps still draw the screen but print nothing and write no screenshot.
        host.quiet = true;
        host.launch();
        // These three steps pass the opening screens, by text and by view id, before the home tabs
        // can be reached.
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 排行");
        // The texts on screen are the assert's message, so a failure shows what was there.
        assertTrue(host.texts().toString(), host.texts().contains("畅销榜") && host.texts().contains("完本榜"));
        host.step("pull swipeLayout up"); // 畅销榜 holds all books by hits; the least read are on page 2
        assertTrue(host.texts().toString(), host.texts().contains("少年棋圣"));
        host.step("tap 少年棋圣");
        // screen() is the top of the host's activity stack, so the tap must have opened the detail
        // activity.
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        host.step("back");
        host.step("tap 女生榜");
        host.step("tap 锦绣医妃");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        assertTrue(host.texts().contains("沈青禾"));
        host.step("back");
        // The rankings were shown within HomePageActivity, so one back from the second detail
        // returns there.
        assertTrue(host.screen() instanceof HomePageActivity);
    }
}
