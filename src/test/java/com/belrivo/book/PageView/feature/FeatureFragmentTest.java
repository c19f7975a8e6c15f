package com.belrivo.book.PageView.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.PageView.BookView.BookThemeMoreActivity;
import com.galsanex.main.AppHost;
import com.galsanex.main.AppTestRunner;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Book lists and editors, from their home tabs. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeatureFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    private void home() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
    }

    @Test
    public void bookListsPageAndOpen() throws Exception {
        home();
        host.step("tap 书单");
        assertTrue(host.texts().toString(), host.texts().contains("熬夜也要读完的小说"));
        host.step("tap 熬夜也要读完的小说");
        assertTrue(host.screen() instanceof BookThemeMoreActivity);
        host.step("tap 雾城侦探社");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        host.step("back");
        host.step("back");
        host.step("pull swipeLayout up"); // the third list is on page 2
        host.step("tap 穿越到古代怎么活");
        assertTrue(host.screen() instanceof BookThemeMoreActivity);
        assertTrue(host.texts().toString(), host.texts().contains("大明小吏"));
    }

    @Test
    public void editorBooksLikeAndShare() throws Exception {
        home();
        host.step("tap 小编");
        host.step("tap 小编阿青");
        assertTrue(host.screen() instanceof MasterDetailActivity);
        assertEquals("0", ((TextView) host.screen().findViewById(R.id.contr_value)).getText().toString());
        host.step("tap 青云剑歌");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        host.step("back");
        host.step("pull recyclerView up");
        host.step("tap 末日方舟");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        host.step("back");
        assertTrue(host.screen().findViewById(R.id.like_ll).isEnabled());
        host.step("tap like_ll");
        assertFalse(host.screen().findViewById(R.id.like_ll).isEnabled());
        host.step("tap share_btn");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        host.step("back");
        host.step("back");
        host.step("tap 小编阿青"); // the like is kept by the server: liked, and counted as mine
        assertFalse(host.screen().findViewById(R.id.like_ll).isEnabled());
        assertEquals("1", ((TextView) host.screen().findViewById(R.id.contr_value)).getText().toString());
    }
}
