package com.belrivo.book.PageView.bookrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.User.UserActionLogWriteActivity;
import com.belrivo.book.PageView.User.UserSteps;
import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The navigator dialog from the shelf, and the book selector that the post editor opens. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookRackSelectorActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) host.step(step);
    }

    @Test
    public void navigatorShowsTasksAndAddsARecommendedBookToTheShelf() throws Exception {
        UserSteps.loginToMySpace(host); // adding to the shelf asks for a logged-in user
        steps("tap 书架", "tap fb_navigator_floatbutton");
        assertTrue(host.texts().toString(), host.texts().contains("每日签到"));
        host.step("tap book_pic");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        String title = host.texts().get(0);
        assertFalse(title, host.texts().subList(0, 3).contains("星海拾光"));
        steps("tap 加入书架", "tap 书架", "back", "back");
        assertTrue(host.screen() instanceof HomePageActivity);
        assertFalse(host.texts().contains("每日签到")); // back closed the navigator
        assertTrue(host.texts().toString(), host.texts().contains(title));
    }

    @Test
    public void selectorHandsPickedBooksBackAndCancelHandsNone() throws Exception {
        UserSteps.loginToMySpace(host);
        steps("tap 发现", "tap fb_write_floatbutton");
        assertTrue(host.screen() instanceof UserActionLogWriteActivity);
        RecyclerView items = host.screen().findViewById(R.id.rv_recycleView);
        int before = items.getAdapter().getItemCount();

        steps("tap 更多", "tap 藏书楼");
        assertTrue(host.screen() instanceof BookRackSelectorActivity);
        assertTrue(host.texts().contains("选择书籍"));
        steps("tap 星海拾光", "tap 大明小吏", "tap shelf_mg_finish_bt");
        assertTrue(host.screen() instanceof UserActionLogWriteActivity);
        assertEquals(before + 2, items.getAdapter().getItemCount());

        steps("tap 藏书楼", "tap 星海拾光", "tap shelf_mg_cancel");
        assertTrue(host.screen() instanceof UserActionLogWriteActivity);
        steps("tap 藏书楼", "back");
        assertTrue(host.screen() instanceof UserActionLogWriteActivity);
        assertEquals(before + 2, items.getAdapter().getItemCount());
    }
}
