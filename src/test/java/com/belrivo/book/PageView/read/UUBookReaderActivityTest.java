package com.belrivo.book.PageView.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.readveiw.page.TxtPage;
import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The native reader, driven through the app's host as a user would. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on the start, so a chapter has its pages
public class UUBookReaderActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    /** The page on screen: chapter order, page in the chapter, pages in the chapter. */
    private String page() {
        UUBookReaderPagerControllor pager = host.screen().findViewById(R.id.view_pager);
        TxtPage p = ((UUBookReaderPagerAdapter) pager.getAdapter()).getPageView(pager.getCurrentItem()).getTxtPage();
        return p.chapterOrder + ":" + p.position + "/" + p.totalPosition;
    }

    /** The drawer slides as the screen is drawn (the start's screenshots draw it; a quiet host does not). */
    private void drawerMoves() throws Exception {
        for (int i = 0; i < 2; i++) {
            View screen = host.screen().getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            host.step("wait 400");
        }
    }

    @Test
    public void turnsPagesAndChaptersKeepsBookmarksAndResumes() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 长安小食记");
        assertTrue(host.screen() instanceof UUBookReaderActivity);
        assertEquals("1:0/3", page());
        host.step("touch 70 640");
        assertEquals("已经是第一章！", ShadowToast.getTextOfLatestToast());
        host.step("swipe 600 640 100 640");
        host.step("touch 650 640");
        assertEquals("1:2/3", page());
        host.step("touch 650 640");
        assertEquals("2:0/1", page());
        assertEquals(1, BookRepository.getInstance().getBookRecord("200003").getChapter());
        host.step("touch 70 640");
        assertEquals("1:2/3", page());

        host.step("touch 360 640");
        host.step("tap tvBookReadMore");
        host.step("tap 书签");
        assertEquals(2, BookRepository.getInstance().getAllBookMark("200003").get(0).getPos());
        host.step("touch 70 640");
        assertEquals("1:1/3", page());
        host.step("touch 360 640");
        host.step("tap tvBookReadToc");
        drawerMoves();
        host.step("tap mark_top");
        host.step("tap 第一章 汤饼");
        assertEquals("1:2/3", page());

        drawerMoves();
        host.step("back");
        host.step("tap 退出");
        host.step("tap 长安小食记");
        assertEquals("1:2/3", page());
    }

    /** A full-page ad inside a chapter offers the reward video; its stand-in has no ad and reading goes on. */
    @Test
    public void fullPageAdOffersTheRewardVideoAndReadingGoesOn() throws Exception {
        host.quiet = true;
        host.launch();
        for (String step : new String[] {"tap 男生", "tap iv_agree", "tap 开始阅读", "tap 长安小食记", "touch 360 640",
                "tap tvBookReadSettings", "tap A+", "tap A+", "tap A+", "tap A+", "tap A+", "tap A+", "back",
                "touch 650 640", "touch 650 640", "touch 650 640"}) {
            host.step(step);
        }
        UUBookReaderPagerControllor pager = host.screen().findViewById(R.id.view_pager);
        UUBookReaderPageView ad = ((UUBookReaderPagerAdapter) pager.getAdapter()).getPageView(pager.getCurrentItem());
        assertEquals(480, ad.getTxtPage().adFlag); // placement "4" of the login's adSettings, scale "full"
        host.step("tap 领取奖励");
        host.step("touch 650 640");
        assertEquals("1:4/5", page());
    }
}
