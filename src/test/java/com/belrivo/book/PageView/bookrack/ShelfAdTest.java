package com.belrivo.book.PageView.bookrack;

import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.webview.UUPageWebViewActivity;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The shelf banner shows the app's own ad from the server; its show and click reach the server. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShelfAdTest {
    private final AppHost host = new AppHost();
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    @After
    public void stop() {
        host.stop();
        System.setOut(out);
    }

    @Test
    public void ownBannerAdOpensItsPageAndIsRecorded() throws Exception {
        System.setOut(new PrintStream(seen, true, "UTF-8")); // the server's log of the commands it answers
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("wait 1000");
        assertTrue(seen.toString("UTF-8").contains("UploadSDKAdShowRecordRequest user="));
        host.step("tap banner_img");
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UUPageWebViewActivity);
        assertTrue(host.texts().contains("每日签到"));
        assertTrue(seen.toString("UTF-8").contains("UploadSDKAdClickRecordRequest user="));
    }
}
