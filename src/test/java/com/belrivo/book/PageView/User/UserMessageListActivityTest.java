/*
 * Logs in and opens the message centre, then checks the server's notifications and that the
 * private-message tab has no session with user 10003 yet. It then opens a chat with her through
 * the app's utility and sends a message. Back in the message centre, her session now appears, and
 * it reopens the same conversation with the sent text.
 */
package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.UserInterest;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The message centre shows the server's notifications and the chat sessions; a private chat sends a message. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserMessageListActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void notificationsComeFromTheServerAndASentChatShowsInItsSession() throws Exception {
        UserSteps.loginToMySpace(host);
        host.step("tap tv_message_notify");
        assertTrue(host.screen() instanceof UserMessageListActivity);
        assertTrue(host.texts().toString(), host.texts().contains("欢迎来到书城"));
        assertTrue(host.texts().contains("《古宅夜话》正在连载，午夜的读书声等你来听。"));
        host.step("tap 私信");
        // No message has been sent yet, so no session with her exists.
        assertFalse(host.texts().contains("夜读的猫"));
        host.step("back");

        // Only the id and the nick are set; the nick is what the session list shows later.
        UserInterest cat = new UserInterest(10003L);
        cat.setNick("夜读的猫");
        UiKitUtil.startUserChatActivity(host.screen(), cat); // as her space's chat button does
        host.step("wait 1500");
        assertTrue(host.screen() instanceof UserChatMsgListActivity);
        host.step("type et_chat 今晚一起读书吗");
        host.step("tap btn_send");
        assertTrue(host.texts().toString(), host.texts().contains("今晚一起读书吗"));
        host.step("back");

        host.step("tap tv_message_notify");
        host.step("tap 私信");
        assertTrue(host.texts().toString(), host.texts().contains("夜读的猫"));
        host.step("tap 夜读的猫");
        assertTrue(host.screen() instanceof UserChatMsgListActivity);
        // The sent text comes back in the reopened session, not only in the chat that sent it.
        assertTrue(host.texts().toString(), host.texts().contains("今晚一起读书吗"));
    }
}
