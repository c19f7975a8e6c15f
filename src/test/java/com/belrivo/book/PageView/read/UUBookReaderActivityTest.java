package com.belrivo.book.PageView.read;

import static org.junit.Assert.assertTrue;

import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** J19: the native reader, driven through the app's host as a user would. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UUBookReaderActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void readsPagesAndChapters() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 青云剑歌");
        assertTrue(host.screen() instanceof UUBookReaderActivity);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        host.step("touch 650 640");
        System.out.println("---- second touch");
        host.step("touch 650 640");
        host.step("wait 1000");
    }
}
