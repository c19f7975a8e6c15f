/*
 * Plays the first start, the login and the home tabs through an AppHost, one per test, by steps
 * that tap, type or go back, then checks the activity in front, the stored user id, the latest
 * toast and the shown texts. Every test launches its host, after any user state it saves through
 * LoginUtil, and the @After method stops it. Because AppTestRunner gives each test its own
 * sandbox, each test begins from a first run unless it seeds state itself before launching.
 */
package com.galsanex.main;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.StartActivity.GuideActivity;
import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.User.UserRegisterViewActivity;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.util.UserUtil.LoginUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The first start and the login, driven through the app's host as a user would from the start command. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void firstStartShowsGuideThenLogsInAsGuestAndOpensHome() throws Exception {
        host.quiet = true;
        host.launch();
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof GuideActivity);
        host.step("tap 开始阅读");
        assertTrue(host.screen() instanceof GuideActivity); // no sex chosen yet
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        assertTrue(host.screen() instanceof HomePageActivity);
        assertNotNull(LoginUtil.getInstance().getUserLongId());

        // Stopping this host and launching a second one in the same sandbox checks that the guest
        // login survives a restart: the second start is expected to open Home rather than the
        // guide.
        host.stop();
        AppHost again = new AppHost();
        again.quiet = true;
        again.launch();
        assertTrue(again.screen() instanceof HomePageActivity);
        again.stop();
    }

    /** A disabled button takes no tap; after a login one Home is there, and logging out and closing the login leaves none. */
    @Test
    public void disabledLoginTakesNoTapAndLogoutLeavesNoHomeBehind() throws Exception {
        host.quiet = true;
        host.launch();
        for (String step : new String[] {"tap 男生", "tap iv_agree", "tap 开始阅读", "tap 我的", "tap tv_login",
                "type phone_edit 13800000001", "tap code_btn", "type code_edit 100", "tap login_btn"}) {
            host.step(step);
        }
        assertNotEquals("验证码错误", ShadowToast.getTextOfLatestToast()); // a code too short: the button is off, nothing asked
        // Typing six digits into the same field is expected to turn login_btn on, so the next tap
        // logs in and brings back Home.
        host.step("type code_edit 100000");
        host.step("tap login_btn");
        assertTrue(host.screen() instanceof HomePageActivity);
        host.step("tap 我的");
        host.step("tap 设置");
        host.step("tap 退出登录");
        assertTrue(host.screen() instanceof UserRegisterViewActivity);
        host.step("tap close_btn");
        assertNull(String.valueOf(host.screen()), host.screen());
    }

    @Test
    public void storedUserTheServerReportsFrozenGoesToTheLoginScreen() throws Exception {
        UserInfo frozen = new UserInfo();
        frozen.setUserId("10002"); // frozen in the server's seed
        // The user is saved and first-open is cleared before launch, so the start sees a returning
        // user; the server's answer for this id is what should send it to the login screen instead
        // of Home.
        LoginUtil.getInstance().saveUserInfo(frozen);
        LoginUtil.getInstance().setFirstOpen(false);
        host.quiet = true;
        host.launch();
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UserRegisterViewActivity);
    }

    @Test
    public void homeTabsOpenTheirPagesAndBackTwiceLeaves() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 精选");
        // If the 精选 page shows ten or fewer texts, the failure message lists the texts that were
        // found.
        assertTrue(host.texts().toString(), host.texts().size() > 10);
        host.step("tap 书架");
        assertTrue(host.texts().contains("青云剑歌"));
        // The first back leaves the shelf tab but stays in Home; the second back closes Home, and
        // no screen is left.
        host.step("back");
        assertTrue(host.screen() instanceof HomePageActivity);
        host.step("back");
        assertNull(host.screen());
    }
}
