package com.belrivo.book.PageView.boutique;

import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.PageView.BookView.BoutqueMoreActivity;
import com.galsanex.main.AppHost;
import com.galsanex.main.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The featured tab's channels and portlets, a book's detail, a portlet's paged more page. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BoutiqueFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void channelsPortletsBookAndMorePages() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 精选");
        assertTrue(host.texts().toString(), host.texts().contains("主编力荐") && host.texts().contains("热门连载"));
        host.step("tap 雾城侦探社");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        assertTrue(host.texts().contains("陆知行"));
        host.step("back");
        host.step("tap 女生");
        assertTrue(host.texts().toString(), host.texts().contains("女生最爱"));
        host.step("tap 精选");
        host.step("tap 更多");
        assertTrue(host.screen() instanceof BoutqueMoreActivity);
        host.step("pull swipeLayout up"); // page 2 of 主编力荐 holds its last two books
        assertTrue(host.texts().toString(), host.texts().contains("古宅夜话"));
        host.step("tap 古宅夜话");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        assertTrue(host.texts().contains("夜归人"));
    }
}
