/*
 * Logs in, checks the nickname in "my space", gives the user 500 coins on the server, and edits
 * the profile. An empty nickname is refused; then a new nickname, a sign, and an avatar from a
 * picture file put in place are saved. The save is checked by toast and by LoginUtil's user, whose
 * head image becomes an http address. Back in "my space", the new name, the balance and the sign
 * are shown, and the edit screen reopens with the saved name.
 */
package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.util.UserUtil.LoginUtil;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import bookserver.Paid;

/** "My space" of the logged-in user, and editing the profile (name, sign, avatar). */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserSpaceDetailFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void mySpaceShowsTheUserAndSavesAnEditedProfileWithAvatar() throws Exception {
        UserSteps.loginToMySpace(host);
        assertTrue(host.texts().toString(), host.texts().contains("林间读书人"));
        Paid.give(host.server(), "10001", 500, 0, 0); // 13800000001 has paid for 500 coins

        host.step("tap 编辑资料");
        assertTrue(host.screen() instanceof UserEditProfileActivity);
        host.step("tap lay_nickname_go");
        // The field gets no text at all, which OK must not accept.
        host.step("type et_value");
        host.step("tap alert_btn_ok");
        assertTrue(host.texts().contains("林间读书人")); // an empty nickname is not taken
        host.step("tap lay_nickname_go");
        host.step("type et_value 竹林听雨");
        host.step("tap alert_btn_ok");
        host.step("tap lay_intro_go");
        host.step("type et_value 夜里读书");
        host.step("tap alert_btn_ok");
        // Puts me.png among the pictures, with the bundled icon after '@' as its content, so that
        // the album picker can offer it below.
        host.step("file Pictures/me.png @src/main/res/mipmap-xhdpi/icon_tag_epub.png");
        host.step("tap lay_headicon_go");
        host.step("tap 从相册选择");
        host.step("tap me.png");
        host.step("tap tv_save");
        assertEquals("用户信息保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("竹林听雨", LoginUtil.getInstance().getUserInfo().getNick());
        // The head image must now be an http address, not the local file.
        assertTrue(LoginUtil.getInstance().getUserInfo().getHeadImg(), LoginUtil.getInstance().getUserInfo().getHeadImg().startsWith("http"));

        host.step("back");
        assertTrue(host.texts().toString(), host.texts().contains("竹林听雨"));
        assertTrue(host.texts().contains("500")); // the balance the server holds, read again on return
        assertTrue(host.texts().contains("夜里读书"));
        // Reopening the editor checks that the saved name is read back, not only kept on the
        // screen that was left.
        host.step("tap 编辑资料"); // opened again, it shows what was saved
        assertTrue(host.texts().contains("竹林听雨"));
    }
}
