package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** A reader found among the discovery users, unfollowed and followed again in their space, and their fans. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserSpaceDetailActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    /** The fans count, the first of the three counts before the labels of the space's header. */
    private String fans() {
        List<String> texts = host.texts();
        return texts.get(texts.indexOf("粉丝") - 3);
    }

    @Test
    public void unfollowAndFollowChangeTheFansAndListThem() throws Exception {
        UserSteps.loginToMySpace(host);
        host.quiet = false; // each step draws the screen, as the phone does before the next touch
        host.step("tap 发现");
        host.step("tap 书友");
        host.step("tap 夜读的猫");
        assertTrue(host.screen() instanceof UserSpaceDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("专读悬疑，越怕越想看。"));
        assertEquals("3", fans());
        host.step("tap 已关注");
        assertEquals("2", fans());
        host.step("tap 粉丝");
        assertTrue(host.screen() instanceof UserFansListActivity);
        assertTrue(host.texts().contains("书海扁舟"));
        assertTrue(!host.texts().contains("林间读书人"));
        host.step("back");
        host.step("tap 关注");
        assertEquals("3", fans());
        assertTrue(host.texts().contains("已关注"));
    }
}
