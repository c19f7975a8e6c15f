/*
 * Puts text on the clipboard, sends the app to the background and back, and checks what opens. A
 * user code opens that user's space, a shared-folder code its folder, an invite code an invite
 * dialog, and a web link the reader; plain text opens nothing. The first return waits past the
 * splash delay, so the splash ad runs and, with no fill, lets the command go ahead.
 */
package com.belrivo.book.PageView;

import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.User.UserSpaceDetailActivity;
import com.belrivo.book.PageView.read.UUBookReaderActivity;
import com.belrivo.book.banner.UUSDKNativePopInviteDialog;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Back from background, the splash ad (no fill) lets the app go on and the clipboard's command is done. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReturnFromBackgroundTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void clipboardCommandsActOnReturn() throws Exception {
        // First launch, passing onboarding the same way the other tests do.
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("clipboard U10003");
        host.step("background");
        host.step("wait 6000"); // longer than the server's AdShowSplashDelayTime: the splash ad comes, has no fill
        host.step("foreground");
        // Each return waits 3 s before checking, giving the clipboard command and its server call
        // time to finish.
        host.step("wait 3000");
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UserSpaceDetailActivity);
        // 夜读的猫 is the name shown for user 10003 and appears again as the folder's owner below.
        assertTrue(host.texts().contains("夜读的猫"));
        host.step("back");
        assertTrue(host.screen() instanceof HomePageActivity);

        host.step("clipboard SD10003-1"); // a shared folder's link: its owner and folder are asked of the server
        host.step("background");
        // Foregrounded at once, well within the splash delay.
        host.step("foreground");
        host.step("wait 3000");
        assertTrue(host.texts().toString(), host.texts().contains("深夜必读"));
        assertTrue(host.texts().contains("夜读的猫"));
        host.step("back");

        host.step("clipboard ICYQ010003:10003");
        host.step("background");
        host.step("foreground");
        host.step("wait 3000");
        // An invite code shows a dialog rather than opening a new screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UUSDKNativePopInviteDialog);

        host.step("clipboard 今天读了三章");  // no command: nothing opens
        host.step("background");
        host.step("foreground");
        host.step("wait 3000");
        // Plain text leaves the home screen in front.
        assertTrue(host.screen() instanceof HomePageActivity);

        host.step("clipboard https://m.example.com/book/1.html");
        host.step("background");
        host.step("foreground");
        host.step("wait 3000");
        // A web link opens in the reader.
        assertTrue(host.screen() instanceof UUBookReaderActivity);
    }
}
