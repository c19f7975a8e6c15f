package com.belrivo.book.PageView.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** The discovery columns from the server, one added in the manager panel, kept across a restart. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoveryFragmentTest {
    private final AppHost host = new AppHost();
    private AppHost again;

    @After
    public void stop() {
        host.stop();
        if (again != null) again.stop();
    }

    /** The column titles, as the tab row after "管理" shows them. */
    private static List<String> tabs(AppHost h, int count) {
        List<String> texts = h.texts();
        int at = texts.indexOf("管理") + 1;
        return texts.subList(at, at + count);
    }

    @Test
    public void addedColumnShowsAndStaysAfterRestart() throws Exception {
        host.quiet = false; // each step draws the screen, as the phone does before the next touch
        host.launch();
        for (String step : new String[] {"tap 男生", "tap iv_agree", "tap 开始阅读", "tap 发现"}) host.step(step);
        assertEquals(List.of("动态", "书友", "收藏夹", "夜读的猫"), tabs(host, 4)); // 新鲜 is off by default
        host.step("tap 管理");
        host.step("touch 36 828"); // 新鲜 in the recommended columns of the panel
        host.step("tap 管理");
        assertEquals(List.of("动态", "书友", "收藏夹", "新鲜"), tabs(host, 4));
        host.step("tap 新鲜");
        assertTrue(host.texts().contains("甜甜的恋爱")); // a folder grid column

        host.stop();
        again = new AppHost();
        again.quiet = false;
        again.launch();
        again.step("tap 发现");
        assertEquals(List.of("动态", "书友", "收藏夹", "新鲜"), tabs(again, 4));
    }
}
