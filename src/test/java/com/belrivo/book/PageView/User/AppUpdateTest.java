package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.UpdatePopDialog;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** A newer build on the server is offered at start and in settings and downloads; an older or equal one is not. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpdateTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
        // Clears the property so later tests see the server's default version.
        System.clearProperty("bookserver.version");
    }

    @Test
    public void newerBuildIsOfferedAndDownloadedOlderIsNot() throws Exception {
        System.setProperty("bookserver.version", "1.0.0.1"); // the app is 1.0.0.0
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        // The update check runs at start and shows its dialog with the new version number.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdatePopDialog);
        assertTrue(host.texts().contains("1.0.0.1"));
        host.step("tap 暂不更新");
        System.setProperty("bookserver.version", "0.9.1.1"); // an older build, with higher later parts
        host.step("tap 我的");
        host.step("tap 设置");
        // Settings shows the installed version that the server's build is compared against.
        assertTrue(host.texts().contains("当前版本1.0.0.0"));

        host.step("tap 检查更新");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertPopDialog);
        assertTrue(host.texts().contains("当前已是最新版本，无版本更新信息！"));
        host.step("tap 确定");

        // Changed without relaunching, so the next check must ask the server again.
        System.setProperty("bookserver.version", "1.0.0.1");
        host.step("tap 检查更新");
        host.step("tap 立即更新");
        host.step("wait 1000");
        // After 1 s, the download is expected in the app's external Downloads directory, named
        // after the package with .apk.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "com.galsanex.main.apk");
        assertTrue(apk.getPath(), apk.length() > 0);
    }
}
