package com.belrivo.book.PageView.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** A served page in the in-app web screen, its UUBookJSBridge calls and its wmyd:// links. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UUPageWebViewActivityTest {
    private final AppHost host = new AppHost();

    /**
     * Runs before each test, so both tests begin on the same loaded task page.
     */
    @Before
    public void openTaskPage() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap fb_navigator_floatbutton");
        host.step("tap 阅读30分钟");
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Last URL given to the screen's web view; bridge answers arrive as javascript: URLs, so this
     * also shows the latest reply to the page.
     */
    private String lastLoaded() {
        WebView web = host.screen().findViewById(R.id.webview_content);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void pageOpensABookAndAHomeTabAndIgnoresAnUnknownAction() throws Exception {
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UUPageWebViewActivity);
        // The task page comes from the test server with the user id in its query.
        assertTrue(lastLoaded(), lastLoaded().startsWith(System.getProperty("book.server") + "h5/task?userId="));
        host.step("pageload wmyd://uubook?action=noSuchAction");
        assertTrue(host.screen() instanceof UUPageWebViewActivity);
        host.step("jscall openBook 200001");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        assertTrue(host.texts().contains("青云剑歌"));
        host.step("back");
        host.step("pageload wmyd://uubook?action=toQualteVC");
        assertTrue(host.screen() instanceof HomePageActivity);
        assertTrue(host.texts().toString(), host.texts().contains("主编力荐")); // the featured tab
    }

    @Test
    public void anEmptyAdAwardAndARefusedPayAreAnsweredAndAnUnknownBookStaysOnThePage() throws Exception {
        host.step("jscall adAward {}");
        // An empty params object is refused with code 1 and its message, passed to the page's
        // failure callback.
        assertEquals("javascript:UUBookJSBridge_OnAdAwardFailed('1','params error.')", lastLoaded());
        host.step("jscall pay {\"productId\":\"nope\",\"payMode\":\"alipay\"}"); // the server has no such product
        assertEquals("javascript:UUBookJSBridge_OnPayFailed('4','商品不存在')", lastLoaded());
        // The arguments are the book id, the chapter id and a third value; with an unknown book
        // the screen stays on the page.
        host.step("jscall readBook 999999 1 0"); // the server has no such book: nothing opens
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UUPageWebViewActivity);
        host.step("jscall readBook 200003 200003001 1");
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof com.belrivo.book.PageView.read.UUBookReaderActivity);
    }
}
