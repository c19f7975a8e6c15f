package com.belrivo.book.PageView.read.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.read.UUBookReaderPagerAdapter;
import com.belrivo.book.PageView.read.UUBookReaderPagerControllor;
import com.belrivo.book.readveiw.page.TxtPage;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bookserver.Paid;

/** A vip chapter not bought opens the pay dialog; back leaves it for the chapter before; it is bought with enough coins and refused with too few. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookPayDialog2Test {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    private TxtPage page() {
        UUBookReaderPagerControllor pager = host.screen().findViewById(R.id.view_pager);
        return ((UUBookReaderPagerAdapter) pager.getAdapter()).getPageView(pager.getCurrentItem()).getTxtPage();
    }

    private static boolean payDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof BookPayDialog2 && d.isShowing();
    }

    @Test
    public void buysWithEnoughCoinsKeepsAutoPayAndOffersRechargeWhenShort() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        Paid.give(host.server(), LoginUtil.getInstance().getUserId(), 20, 10, 0); // the guest has paid for 20 coins and a 10 coupon
        host.step("tap 青云剑歌");
        host.step("touch 650 640");
        assertFalse(payDialogShown()); // chapter 3 (vip) is only prefetched
        host.step("touch 650 640");
        assertTrue(payDialogShown());
        host.step("back"); // back on the pay dialog: to the chapter before
        assertFalse(payDialogShown());
        assertEquals(2, page().chapterOrder);
        assertEquals(0, page().pageType);
        host.step("touch 650 640");
        assertTrue(payDialogShown());
        assertTrue(host.texts().toString(), host.texts().contains("余额：20书币 10书券"));
        host.step("tap bay_book");
        assertFalse(payDialogShown());
        assertEquals(3, page().chapterOrder);
        assertEquals(0, page().pageType); // the text, not the loading page
        host.step("touch 650 640"); // auto-pay was kept on the server with the purchase: chapter 4 is bought as read
        assertFalse(payDialogShown());
        assertEquals(4, page().chapterOrder);
        assertEquals(0, page().pageType);

        host.step("back");
        host.step("tap 退出");
        host.step("tap 春风十里不如你"); // 3 coins left; its chapter 4 costs 10
        host.step("touch 360 640");
        host.step("tap tvBookReadToc");
        for (int i = 0; i < 2; i++) { // the drawer slides as the screen is drawn
            View screen = host.screen().getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            host.step("wait 400");
        }
        host.step("tap 第四章 十里春风");
        assertTrue(payDialogShown());
        BookPayDialog2 dialog = (BookPayDialog2) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.pay_ll).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.recharge_ll).getVisibility());
        dialog.bayMoreChapter("200007", "200007004", "1"); // the server refuses (30005)
        host.step("wait 1000");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(payDialogShown());
        assertEquals(1, page().pageType);
        host.step("tap close_btn");
        assertTrue(host.screen() instanceof HomePageActivity);
    }
}
