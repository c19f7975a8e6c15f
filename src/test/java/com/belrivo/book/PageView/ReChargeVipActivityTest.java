package com.belrivo.book.PageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.User.UserSteps;
import com.belrivo.book.base.UiKitUtil;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import bookserver.Paid;

/** VIP and coin recharge list the server's products and pay modes; paying through the SDKs stays unpaid. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReChargeVipActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void vipAndCoinRechargeStayUnpaidAndTheBalanceIsUnchanged() throws Exception {
        UserSteps.loginToMySpace(host);
        Paid.give(host.server(), "10001", 500, 0, 0); // 13800000001 has paid for 500 coins
        host.step("tap 开通会员");
        assertTrue(host.screen() instanceof ReChargeVipActivity);
        assertTrue(host.texts().toString(), host.texts().contains("3000书币") && host.texts().contains("支付宝支付"));
        host.step("tap 立即开通"); // WeChat: the SDK finds no WeChat and nothing comes back
        assertTrue(host.screen() instanceof ReChargeVipActivity);
        host.step("broadcast WX_NOTIFY_RESULT_ACTION errCode=-2"); // WeChat's answer when the user gives up
        assertTrue(host.screen() instanceof HomePageActivity);

        host.step("tap 开通会员");
        host.step("tap 支付宝支付");
        host.step("tap 立即开通");
        host.step("wait 3000");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen() instanceof HomePageActivity);
        assertTrue(host.texts().contains("500"));

        UiKitUtil.startReChargeActivity(host.screen());
        host.step("wait 1500");
        assertTrue(host.screen() instanceof ReChargeActivity);
        assertTrue(host.texts().toString(), host.texts().contains("送300书币") && host.texts().contains("微信支付"));
        host.step("tap 600书币"); // with Alipay, the pay mode chosen last
        host.step("wait 3000");
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen() instanceof ReChargeActivity);
    }
}
