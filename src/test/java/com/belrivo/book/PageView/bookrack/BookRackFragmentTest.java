package com.belrivo.book.PageView.bookrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.read.UUBookReaderActivity;
import com.belrivo.book.dialog.NewBookFolderDialog;
import com.galsanex.main.R;
import com.galsanex.main.AppHost;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

/** The bookshelf, driven through the app's host as the user does it. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookRackFragmentTest {
    private AppHost host = new AppHost();
    private final PrintStream out = System.out;
    /** What the stand-in server reports it answered ("[bookserver] Cmd user=.. -> code"). */
    private final ByteArrayOutputStream served = new ByteArrayOutputStream();

    @Before
    public void watchServer() {
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                served.write(b);
            }
        }, true));
    }

    @After
    public void stop() {
        host.stop();
        System.setOut(out);
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) host.step(step);
    }

    private int served(String cmd) {
        return served.toString().split("\\] " + cmd + " ", -1).length - 1;
    }

    private void startAsGuest() throws Exception {
        host.quiet = true;
        host.launch();
        steps("tap 男生", "tap iv_agree", "tap 开始阅读");
    }

    /** The user's shelf comes down once, a removal in manage mode goes up, a book opens, the shelf outlives a restart. */
    @Test
    public void userShelfDownloadsRemovesInManageModeUploadsAndSurvivesRestart() throws Exception {
        startAsGuest();
        steps("tap 我的", "tap tv_login", "type phone_edit 13800000001", "tap code_btn", "type code_edit 100000",
                "tap login_btn", "tap 书架");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("星海拾光") && texts.contains("大明小吏"));

        steps("tap manager_shelf_img", "tap 书架管理");
        assertFalse(host.texts().contains("精选")); // the home bottom bar hides in manage mode
        steps("tap 大明小吏", "tap shelf_mg_delete_bt", "tap 确定");
        assertFalse(host.texts().contains("大明小吏"));
        assertTrue(served.toString(), served("UploadBookShelvesRequest user=10001") > 0);
        host.step("back"); // leaves manage mode first
        assertTrue(host.screen() instanceof HomePageActivity);
        assertTrue(host.texts().contains("精选"));

        host.step("tap 星海拾光");
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UUBookReaderActivity);

        host.stop();
        int downloads = served("DownLoadBookShelvesRequest");
        host = new AppHost();
        host.quiet = true;
        host.launch();
        assertTrue(host.screen() instanceof HomePageActivity);
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("星海拾光") && !texts.contains("大明小吏"));
        assertEquals(downloads, served("DownLoadBookShelvesRequest")); // loaded from the phone this time
    }

    /** A guest (utype below 0) removes a book: the shelf changes on the phone, nothing is uploaded. */
    @Test
    public void guestRemovalStaysOnThePhone() throws Exception {
        startAsGuest();
        assertTrue(host.texts().contains("春风十里不如你"));
        steps("tap manager_shelf_img", "tap 书架管理", "tap 春风十里不如你", "tap shelf_mg_delete_bt", "tap 确定");
        assertFalse(host.texts().contains("春风十里不如你"));
        assertEquals(0, served("UploadBookShelvesRequest"));
    }

    /** A folder (an empty name is refused), books moved into it, renamed in its popup, sort, filter, tags. */
    @Test
    public void foldersTagsSortAndFilter() throws Exception {
        startAsGuest();
        steps("tap manager_shelf_img", "tap 书架管理", "tap 青云剑歌", "tap 长安小食记", "tap shelf_mg_move_bt",
                "tap tv_new_folder", "tap tv_new_folder_confirm");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewBookFolderDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // an empty name: the dialog stays
        steps("type et_new_folder_name 仙侠", "tap tv_new_folder_confirm", "tap 仙侠", "tap shelf_mg_finish_bt");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("仙侠") && texts.contains("共2本") && !texts.contains("青云剑歌"));
        assertTrue(texts.indexOf("仙侠") < texts.indexOf("春风十里不如你")); // folders first

        steps("tap 仙侠", "tap tv_folder_name", "type et_new_folder_name 武侠", "tap tv_new_folder_confirm");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("武侠") && texts.contains("青云剑歌"));
        host.step("back");
        assertFalse(host.texts().contains("青云剑歌"));

        steps("tap iv_sort_filter_icon", "tap 按名称");
        texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("春风十里不如你") < texts.indexOf("武侠"));
        steps("tap 仅展示收藏夹", "tap layout_sort_filter_outside");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("武侠") && !texts.contains("春风十里不如你"));
        steps("tap iv_sort_filter_icon", "tap 展示全部", "tap layout_sort_filter_outside");

        steps("tap manager_shelf_img", "tap 书架管理", "tap 春风十里不如你", "tap shelf_mg_addtag_bt");
        assertTrue(served("QueryBookTagDictionaryListRequest") > 0);
        steps("tap 玄幻", "tap 保存", "tap shelf_mg_addtag_bt");
        // the tag saved on the book comes back among its tags, beside the dictionary's
        assertEquals(2, java.util.Collections.frequency(host.texts(), "玄幻"));
    }

    /** A tap on the shelf's add tile, beside its icon, goes to the book store as the icon does. */
    @Test
    public void addTileGoesToTheStore() throws Exception {
        startAsGuest();
        View row = host.screen().findViewById(R.id.jump_icon);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView shelf = (RecyclerView) row.getParent();
        View tile = shelf.getChildAt(shelf.getChildCount() - 1);
        int[] at = new int[2];
        tile.getLocationOnScreen(at);
        host.step("touch " + (at[0] + 4) + " " + (at[1] + 4));
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof HomePageActivity);
        assertTrue(host.texts().contains("主编力荐")); // the store's page is shown
    }
}
