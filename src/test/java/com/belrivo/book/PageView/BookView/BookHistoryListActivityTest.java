/*
 * Logs in and confirms 星海拾光 is absent from reading history. It then reads the book past its first
 * chapter from the shelf so the reader reports it. Finally it checks that history lists the book,
 * and that 清空 empties it both on screen and after reopening.
 */
package com.belrivo.book.PageView.BookView;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.User.UserSteps;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Reading history, derived by the server from what the reader sends, and clearing it. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookHistoryListActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void showsTheBooksReadAndClearsThem() throws Exception {
        UserSteps.loginToMySpace(host);
        host.step("tap 阅读历史");
        assertTrue(host.screen() instanceof BookHistoryListActivity);
        // Precondition: the book is not yet in history, so its later presence can only come from
        // this reading.
        assertFalse(host.texts().contains("星海拾光"));
        host.step("back");
        // read 星海拾光 on into its second chapter: the reader sends its read event
        host.step("tap 书架");
        host.step("tap 星海拾光");
        // At 360x640 dp and xhdpi the screen is 720x1280 px, so this touches near the right edge
        // at mid-height.
        host.step("touch 650 640");
        host.step("back");
        host.step("tap 退出");

        host.step("tap 我的");
        host.step("tap 阅读历史");
        assertTrue(host.texts().toString(), host.texts().contains("星海拾光"));
        host.step("tap 清空");
        assertFalse(host.texts().toString(), host.texts().contains("星海拾光"));
        host.step("back");
        // Reopening loads history afresh, showing the clear outlasts the screen that did it.
        host.step("tap 阅读历史");
        assertFalse(host.texts().contains("星海拾光"));
    }
}
