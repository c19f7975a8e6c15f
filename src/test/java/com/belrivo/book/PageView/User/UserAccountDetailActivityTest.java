/*
 * Logs in as user 10001 and gives that user paid coins, a 10 coupon and a card on the server. It
 * then buys a chapter and turns on auto-pay with direct server calls, as the reader would, before
 * it walks the account screens. Each screen's texts are checked against that server state: the
 * coin history, the coupon and card lists attached to the account activity, the orders, and the
 * auto-pay list in settings.
 */
package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import bookserver.Paid;

/** Account detail (coin history), auto-pay list, orders, coupons and cards, with a purchase made in the reader. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserAccountDetailActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void listsCoinsAutoPayOrdersCouponsAndCardsTheServerHolds() throws Exception {
        UserSteps.loginToMySpace(host);
        Paid.give(host.server(), "10001", 20, 10, 0); // 13800000001 has paid for 20 coins and a 10 coupon
        Paid.card(host.server(), "10001", 500, "充值立减5元");
        // the reader's purchase of chapter 3 of 青云剑歌 (12 coins), auto-pay on
        String reply = UserSteps.serverCall("PayBookCharpterItemRequest", "{\"bookid\":\"200001\",\"chapterid\":\"200001003\",\"itemid\":\"1\"}");
        // Both calls must answer code "0" before any screen opens, because every later check reads
        // the purchase and the auto-pay setting back from the server.
        assertTrue(reply, reply.contains("\"code\":\"0\""));
        reply = UserSteps.serverCall("UploadAutoPaySettingRequest", "{\"bookId\":\"200001\",\"autoPay\":\"1\"}");
        assertTrue(reply, reply.contains("\"code\":\"0\""));

        host.step("tap 账户明细");
        assertTrue(host.screen() instanceof UserAccountDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("订阅《青云剑歌》1章"));

        FragmentActivity account = (FragmentActivity) host.screen();
        // commitNow adds the fragment on top of the account screen at once, and the wait follows
        // before its texts are read.
        account.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CouponListFragment()).commitNow();
        host.step("wait 1500");
        assertTrue(host.texts().toString(), host.texts().contains("-2")); // 10 of the 12 coins came from the coupon
        // The chapter costs 12 and the 10 coupon is spent on it, so the coupon balance shown is 0.
        assertTrue(host.texts().contains("书券余额：0"));
        account.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CardListFragment()).commitNow();
        host.step("wait 1500");
        assertTrue(host.texts().toString(), host.texts().contains("充值立减5元"));
        host.step("back");

        // The order screen is started straight from the current activity, not by a tap.
        host.screen().startActivity(new Intent(host.screen(), UserOrderActivity.class));
        host.step("wait 1500");
        assertTrue(host.screen() instanceof UserOrderActivity);
        assertTrue(host.texts().toString(), host.texts().contains("青云剑歌"));
        assertTrue(host.texts().contains("已支付"));
        host.step("back");

        host.step("tap 设置");
        // Auto-pay was set to "1" for book 200001 above, so this list must name that book.
        host.step("tap auto_pay");
        assertTrue(host.screen() instanceof AutoPayActivity);
        assertTrue(host.texts().toString(), host.texts().contains("青云剑歌"));
    }
}
