/*
 * Opens a book in the native reader and changes font size, flip mode, brightness, volume-key
 * paging and night mode through the menu and its settings dialog. Each change is checked through
 * ReadSettingManager or through the page's laid-out lines. The test then leaves and reopens the
 * book to see that the lines, the night label and the volume box come back as they were left.
 * Native graphics mode matters because the line comparisons rest on real text measurement.
 */
package com.belrivo.book.PageView.read.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.belrivo.book.PageView.read.UUBookReaderPagerAdapter;
import com.belrivo.book.PageView.read.UUBookReaderPagerControllor;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.book.readveiw.page.PageEnum;
import com.belrivo.book.readveiw.page.TxtPage;
import com.belrivo.framework.utils.ScreenUtils;
import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The reader's settings change the page at once and are kept for the next opening. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on the start, so a chapter has its pages
public class ReadSettingDialogTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    private TxtPage page() {
        UUBookReaderPagerControllor pager = host.screen().findViewById(R.id.view_pager);
        return ((UUBookReaderPagerAdapter) pager.getAdapter()).getPageView(pager.getCurrentItem()).getTxtPage();
    }

    @Test
    public void fontFlipNightAndBrightnessApplyAtOnceAndAreKept() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 长安小食记");
        // Lines of the first page at the starting font, kept to prove the page is laid out again
        // after A+.
        List<String> lines = page().lines;
        host.step("touch 360 640");
        host.step("tap tvBookReadSettings");
        host.step("tap A+");
        host.step("tap A+");
        host.step("tap A+");
        // Three A+ taps end on 16, which the dialog shows and the manager stores as 16sp in
        // pixels; at density 2 with the default font scale that is 32 px.
        assertTrue(host.texts().contains("16"));
        assertEquals(ScreenUtils.spToPxInt(16), ReadSettingManager.getInstance().getTextSize());
        assertNotEquals(lines, page().lines); // laid out again with the bigger font
        // Reference for the reopen check: the page must come back laid out at size 16.
        lines = page().lines;
        host.step("tap 覆盖");
        assertEquals(PageEnum.PageMode.COVER, ReadSettingManager.getInstance().getPageMode());
        int brightness = ReadSettingManager.getInstance().getBrightness();
        host.step("tap ivBrightnessMinus");
        // One tap on the minus button lowers the stored brightness by exactly 2.
        assertEquals(brightness - 2, ReadSettingManager.getInstance().getBrightness());
        host.step("tap cbVolume");
        assertTrue(ReadSettingManager.getInstance().isVolumeTurnPage());
        host.step("back");
        host.step("touch 360 640");
        host.step("tap tvBookReadMode");
        assertTrue(ReadSettingManager.getInstance().isNightMode());
        // With night mode on, the menu's mode button reads 日间, offering the switch back to day.
        assertTrue(host.texts().contains("日间"));

        host.step("back");
        host.step("back");
        host.step("tap 退出");
        host.step("tap 长安小食记");
        // Identical lines after reopening show that the font size was stored, not only applied to
        // the open page.
        assertEquals(lines, page().lines);
        host.step("touch 360 640");
        assertTrue(host.texts().contains("日间"));
        host.step("tap tvBookReadSettings");
        assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cbVolume)).isChecked());
    }
}
