/*
 * Logs in as 13800000001 and, from the account list, binds 13800000003 after a confirmation
 * dialog. Then, in settings, it turns push off, clears the cache and logs out. The bound mobile is
 * checked both in LoginUtil's stored user and on screen. The push state is read from LoginUtil
 * before and after the switch is tapped.
 */
package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.util.UserUtil.LoginUtil;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Settings (push, clear cache, logout) and binding a mobile that another user holds (10009). */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserSettingActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void bindsAnotherUsersMobileAfterAskingThenTogglesPushClearsCacheAndLogsOut() throws Exception {
        UserSteps.loginToMySpace(host);
        host.step("tap 编辑资料");
        host.step("tap lay_alias_go");
        assertTrue(host.screen() instanceof UserLogAcctListActivity);
        host.step("tap tv_mobile_btn");
        host.step("type phone_edit 13800000003");
        host.step("tap code_btn");
        host.step("type code_edit 300000");
        host.step("tap login_btn");
        // Another user already holds this number, so binding asks first; continuing removes that
        // user's binding.
        assertTrue(host.texts().toString(), host.texts().contains("该用户已被绑定，继续绑定将删除原有绑定的用户，是否继续？"));
        host.step("tap 继续");
        assertEquals("13800000003", LoginUtil.getInstance().getUserInfo().getMobile());
        assertTrue(host.texts().contains("13800000003"));
        host.step("back");
        host.step("back");

        host.step("tap 设置");
        // Push is on right after login, and one tap of the switch must turn it off.
        assertTrue(LoginUtil.getInstance().getJGstatus());
        host.step("tap switch_button");
        assertFalse(LoginUtil.getInstance().getJGstatus());
        host.step("tap clear_cache");
        host.step("tap 确定");
        assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());
        host.step("tap logout_view");
        // Logging out leads to the login screen, not to the home page.
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UserRegisterViewActivity);
    }
}
