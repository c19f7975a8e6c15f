package com.belrivo.book.PageView.BookView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.User.UserRegisterViewActivity;
import com.belrivo.book.PageView.read.UUBookReaderActivity;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import bookserver.Paid;

/** Book detail, chapter list, bulk chapter purchase, driven as a user from the start. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookDetailTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * First-run path shared by all three tests: pick 男生, accept the agreement, then start reading.
     */
    private void start() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
    }

    @Test
    public void detailShowsTheBookAddsItToTheShelfAndShares() throws Exception {
        start();
        host.step("tap 我的");
        host.step("tap 登录");
        host.step("type phone_edit 13800000005");
        host.step("tap code_btn");
        host.step("type code_edit 500000"); // the stand-in server's code for this number
        host.step("tap login_btn");
        host.step("tap 精选");
        host.step("tap 雾城侦探社");
        assertTrue(host.screen() instanceof BookDetailViewActivity);
        // containsAll ignores order, and the failure message prints every visible text.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList(
                "陆知行", "共4章", "第四章 雾散", "第一章 委托", "第二章 旅馆", "古宅夜话", "加入书架")));
        host.step("tap btnJoinCollection");
        // Adding to the shelf first asks which folder to use.
        host.step("tap 书架"); // the folder to put it in
        assertTrue(host.texts().contains("已在书架"));
        host.step("tap share_icon");
        host.step("tap 微信");
        // Sharing to WeChat has no share service available here and ends in this toast.
        assertEquals("分享失败：分享服务不可用", ShadowToast.getTextOfLatestToast());
        host.step("back");
        // Back from the detail page lands on the home screen, whose shelf tab must now list the
        // book.
        assertTrue(host.screen() instanceof HomePageActivity);
        host.step("tap 书架");
        assertTrue(host.texts().contains("雾城侦探社"));
    }

    @Test
    public void chapterListOpensTheReaderAtTheTappedChapter() throws Exception {
        start();
        host.step("tap 精选");
        host.step("tap 雾城侦探社");
        host.step("tap tv_full_chapter");
        assertTrue(host.screen() instanceof BookChapterListActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("雾城侦探社", "第一章 委托", "第二章 旅馆", "第三章 画家", "第四章 雾散")));
        host.step("tap 第二章 旅馆");
        assertTrue(host.screen() instanceof UUBookReaderActivity);
        // Tapping 第二章 passes chapter 2 and the book as intent extras.
        assertEquals(2, host.screen().getIntent().getIntExtra("extra_chapter", -1));
        CollBookBean book = host.screen().getIntent().getParcelableExtra("extra_book");
        assertEquals("200004", book.getBookid());
        assertEquals(CollBookBean.BOOK_LOAD_MODE_NETWORK, book.getLoadMode()); // an authorized book, read from the server
    }

    @Test
    public void bulkPurchaseTakesCoinsAndOffersRechargeWhenShort() throws Exception {
        start();
        Paid.give(host.server(), LoginUtil.getInstance().getUserId(), 20, 10, 0); // the guest has paid for 20 coins and a 10 coupon
        // am opens the purchase list directly, with bookid, chapterId and chapterName extras
        // pointing at chapter three of book 200004.
        host.step("am com.belrivo.book.PageView.BookView.BookChapterBayListActivity bookid=200004 chapterId=200004003 chapterName=第三章");
        // One chapter costs 14, and the next-ten option covers only the 2 chapters left, for 29.
        // The 10 and 20 are the coupon and coin balances just given.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("本章（1章）", "14书币", "后10章（2章）", "29书币", "10", "20")));
        host.step("tap bay_all_chapter");
        // Buying with nothing selected only warns.
        assertEquals("请选择购买章节", ShadowToast.getTextOfLatestToast());
        host.step("tap 后10章（2章）");
        host.step("tap 确认购买");
        // 29 fits within the 10 + 20 = 30 held, so the purchase succeeds and the list closes.
        assertEquals("购买成功...", ShadowToast.getTextOfLatestToast());
        assertFalse(host.screen() instanceof BookChapterBayListActivity);

        host.step("am com.belrivo.book.PageView.BookView.BookChapterBayListActivity bookid=200006 chapterId=200006003 chapterName=第三章");
        // The balances now read 0 and 1, since 30 - 29 leaves 1.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("0", "1"))); // 29 taken
        // The single chapter is selected before the recharge button is tapped.
        host.step("tap 本章（1章）");
        host.step("tap 充值铜板");
        assertTrue(host.screen() instanceof UserRegisterViewActivity); // a guest signs in before recharging
    }
}
