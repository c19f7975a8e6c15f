/*
 * Starts the app as a new guest, passes the opening guide, then sends two push broadcasts through
 * the host. An opened-notification broadcast must land on the message list, which shows the
 * server's notifications, and Back must return to the home page. A received custom message must
 * then leave one posted notification. The host is shared by the test and the After method that
 * stops it.
 */
package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An opened push notification opens the message centre; a custom message is posted as a notification. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushReceiverTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Runs after every test, including a failed one, so the launched app is stopped before the
        // next test.
        host.stop();
    }

    @Test
    public void openedNotificationShowsMessagesAndCustomMessageIsPosted() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        // The list is not checked for this alert text; it is checked for the welcome notification
        // that the server holds.
        host.step("broadcast cn.jpush.android.intent.NOTIFICATION_OPENED cn.jpush.android.ALERT=您的书有更新了");
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UserMessageListActivity);
        assertTrue(host.texts().contains("欢迎来到书城"));
        host.step("back");
        assertTrue(host.screen() instanceof HomePageActivity);

        host.step("broadcast cn.jpush.android.intent.MESSAGE_RECEIVED cn.jpush.android.MESSAGE=新章节已上线");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow of the notification manager counts the notifications posted through
        // it, and exactly one is expected after the custom message.
        assertEquals(1, shadowOf(nm).size());
    }
}
