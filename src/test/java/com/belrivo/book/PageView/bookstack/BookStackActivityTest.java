package com.belrivo.book.PageView.bookstack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.galsanex.main.AppHost;
import com.galsanex.main.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The book stack from the featured tab, a category's books, its filters, a book's detail. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookStackActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void categoriesFiltersAndBooks() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 精选");
        host.step("tap 书库");
        assertTrue(host.screen() instanceof BookStackActivity);
        assertTrue(host.texts().toString(), host.texts().contains("男频分类"));
        host.step("tap 都市");
        assertTrue(host.screen() instanceof BookStackDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("都市修仙录") && host.texts().contains("少年棋圣"));
        host.step("tap 完结");
        assertTrue(host.texts().toString(), host.texts().contains("少年棋圣") && !host.texts().contains("都市修仙录"));
        host.step("tap 都市异能");
        assertFalse(host.texts().toString(), host.texts().contains("少年棋圣")); // 完结 and 都市异能: none
        host.step("tap 连载");
        assertTrue(host.texts().toString(), host.texts().contains("都市修仙录"));
        host.step("pull recyclerView up");
        host.step("tap 都市修仙录");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        host.step("back");
        host.step("back");
        host.step("tap 女生");
        host.step("tap 言情");
        assertTrue(host.texts().toString(), host.texts().contains("锦绣医妃"));
    }
}
