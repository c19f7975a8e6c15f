/*
 * Two tests drive the SMS login screen from a fresh guest start through the opening guide. The
 * first checks that a wrong code keeps the screen with an error toast, and that the right code
 * reaches the home page with the mobile stored in LoginUtil. The second checks that an empty
 * number asks for nothing and that the server refuses one account. It also checks that a failed
 * third-party sign-in leaves the login button usable.
 */
package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.util.UserUtil.LoginUtil;
import android.widget.TextView;

import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A guest opens the login screen from "my space", asks for an SMS code and logs in with it. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserRegisterViewActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void guestLogsInWithSmsCodeAndWrongCodeStays() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 我的");
        host.step("tap tv_login");
        assertTrue(host.screen() instanceof UserRegisterViewActivity);
        host.step("type phone_edit 13800000001");
        host.step("tap code_btn");
        // This user logs in with 100000, so 999999 must fail.
        host.step("type code_edit 999999");
        host.step("tap login_btn");
        assertTrue(host.screen() instanceof UserRegisterViewActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Only the code is typed again; the number and the earlier code request stay as they were.
        host.step("type code_edit 100000");
        host.step("tap login_btn");
        assertTrue(host.screen() instanceof HomePageActivity);
        assertEquals("13800000001", LoginUtil.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void emptyInputsAskNothingAndAFrozenAccountStaysOnLogin() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 我的");
        host.step("tap tv_login");
        host.step("tap code_btn"); // no number: no code asked
        // With no number typed, the button keeps its initial label.
        assertEquals("获取验证码", ((TextView) host.screen().findViewById(R.id.code_btn)).getText().toString());
        host.step("type phone_edit 13800000002");
        host.step("tap code_btn");
        assertTrue(!host.screen().findViewById(R.id.login_btn).isEnabled()); // no code yet
        host.step("type code_edit 200000");
        host.step("tap login_btn");
        assertTrue(host.screen() instanceof UserRegisterViewActivity);
        // The server refuses 13800000002 even with code 200000, so the screen stays and shows the
        // failure toast.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        host.step("tap login_weixin"); // the sign-in stand-in reports failure: the screen stays usable
        assertTrue(host.screen() instanceof UserRegisterViewActivity);
        // The login button is still enabled after the failed attempt, so the user can still log in
        // by code.
        assertTrue(host.screen().findViewById(R.id.login_btn).isEnabled());
    }
}
