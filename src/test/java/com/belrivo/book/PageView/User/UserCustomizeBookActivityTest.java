/*
 * Logs in, ticks the first kind of one category and checks through a direct server query that the
 * server saved it as checked. It then sends feedback, first empty so a toast refuses it, then with
 * text. Last, it puts an invitation code on the clipboard and sends the app to the background and
 * back. It then checks that the inviter's dialog is shown and that the server recorded the used
 * code.
 */
package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Preferred categories, feedback (an empty one is refused), and an invitation code from the clipboard. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserCustomizeBookActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void savesCategoriesTakesFeedbackAndAnInvitation() throws Exception {
        UserSteps.loginToMySpace(host);
        host.step("tap 偏好分类");
        assertTrue(host.screen() instanceof UserCustomizeBookActivity);
        host.step("tap 科幻");
        host.step("tap iv_check_icon"); // the box of its first kind, 星际文明
        host.step("tap 完成");
        String saved = UserSteps.serverCall("QueryUserCustomizeCategoryRequest", "{}");
        // The saved JSON must mark that kind with checked set to 1.
        assertTrue(saved, saved.contains("\"name\":\"星际文明\",\"checked\":1"));

        host.screen().startActivity(new Intent(host.screen(), UserFeelBackActivity.class));
        host.step("wait 1000");
        host.step("tap enter");
        // Robolectric's ShadowToast returns the most recent toast, which here is the one from the
        // tap just before.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        host.step("type feelback_edit 夜间模式的字再大一点");
        host.step("tap enter");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        host.step("back");

        host.step("clipboard ICYQ010003:10003");
        // Going to the background and back comes after the clipboard is set, and the dialog is
        // expected only after this return.
        host.step("background");
        host.step("foreground");
        host.step("wait 2000");
        assertEquals("夜读的猫", host.texts().get(0)); // the inviter, in the invitation dialog
        String invite = UserSteps.serverCall("QueryUserInviteParamRequest", "{}");
        assertTrue(invite, invite.contains("\"usedInviteCode\":\"YQ010003\""));
    }
}
