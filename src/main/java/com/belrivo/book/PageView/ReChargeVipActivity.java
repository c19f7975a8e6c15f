/*
 * Runs the VIP recharge screen: it shows the logged-in user's name, avatar and VIP expiry, and
 * lists products in a three-column grid and payment modes in a two-column grid. The current
 * product and mode are held in their adapters. A pay click sends the product id and mode to
 * ReChargeVipPresent. reChargeSuccess passes the returned parameters to the matching pay helper,
 * and each helper reports back through onPaySuccess or onPayFailed. On success the account is
 * queried again, and showUserAccountInfo stores the new VIP expiry, sets result 0 and closes the
 * screen, sometimes after a result dialog.
 */
package com.belrivo.book.PageView;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.CoinProductAdapter;
import com.belrivo.book.Adapter.BookAdapter.PayModeAdapter;
import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.RechargeResultDialog;
import com.belrivo.book.mvp.bean.CoinProduct;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.mvp.present.ReChargeVipPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.book.pay.OnPayResultListener;
import com.belrivo.book.pay.PayUtils_Alipay;
import com.belrivo.book.pay.PayUtils_Huawei;
import com.belrivo.book.pay.PayUtils_Weixin;
import com.belrivo.book.pay.WeixinPayData;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.FormatUtils;
import com.belrivo.framework.utils.StringUtils;
import com.umeng.socialize.UMShareAPI;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReChargeVipActivity extends ToolbarActivity<ReChargeVipPresent> implements OnPayResultListener {
    @BindView(R.id.recharge_RecyclerView)
    RecyclerView RechargeListView;

    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.user_profile_image)
    CircleImageView user_profile_image;

    @BindView(R.id.user_vip_flag)
    ImageView user_vip_flag;

    @BindView(R.id.vip_expired_time)
    TextView vip_expired_time;

    @BindView(R.id.pay_vip_btn)
    TextView pay_vip_btn;

    @BindView(R.id.pay_mode_recyclerView)
    RecyclerView mPayModeRecyclerView;

    PayModeAdapter mPayModeAdapter;
    CoinProductAdapter coinProductAdapter;

    public static final int REQUEST_VIP_RECHARGE_REQUEST_CODE = 11;

    private PayUtils_Alipay alipayPayUtils;
    private PayUtils_Huawei huaweiPayUtils;
    private PayUtils_Weixin weixinPayUtils;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_recharge_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Each helper receives this activity as both its context and its OnPayResultListener, so
        // every provider's outcome ends in onPaySuccess or onPayFailed.
        alipayPayUtils = new PayUtils_Alipay(this, this);
        huaweiPayUtils = new PayUtils_Huawei(this, this);
        weixinPayUtils = new PayUtils_Weixin(this, this);

        mPayModeRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mPayModeRecyclerView.setLayoutManager(gridLayoutManager);
        mPayModeAdapter = new PayModeAdapter(R.layout.item_recharge_pay_mode_vip);
        mPayModeRecyclerView.setAdapter(mPayModeAdapter);
        // A tap stores the tapped mode's name as the adapter's current mode. notifyDataSetChanged
        // then rebinds every row so the old choice is redrawn as well as the new one.
        mPayModeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMode payMode = mPayModeAdapter.getItem(position);
                mPayModeAdapter.setCurrPayMode(payMode.getName());
                mPayModeAdapter.notifyDataSetChanged();
            }
        });

        RechargeListView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        RechargeListView.setLayoutManager(gridLayoutManager2);
        coinProductAdapter = new CoinProductAdapter(R.layout.item_pay_product_vip);
        RechargeListView.setAdapter(coinProductAdapter);
        // Same pattern as the mode grid: the tapped product becomes the adapter's selected
        // product, which onViewClicked reads when paying.
        RechargeListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoinProduct coinProduct = coinProductAdapter.getItem(position);
                coinProductAdapter.setSelectedProduct(coinProduct);
                coinProductAdapter.notifyDataSetChanged();
            }
        });

        // The user info is dereferenced without a null check, so opening this screen requires a
        // logged-in user.
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        user_name.setText(userInfo.getNick());
        if(!StringUtils.isEmpty(userInfo.getHeadImg()))
            Glide.with(this).load(userInfo.getHeadImg()).apply (GlideRequestOptionsUtil.optionsUser).into(user_profile_image);

        if(!LoginUtil.getInstance().isVip()) {
            vip_expired_time.setText(getResources().getString(R.string.user_vip_tips));
            user_vip_flag.setVisibility(View.GONE);
        }
        else {
            // The stored expiry is in seconds and is scaled to milliseconds before formatting,
            // e.g. 1700000000 becomes 1700000000000.
            Long vipexpired = Long.valueOf(userInfo.getVipexpired());
            String vipExp = FormatUtils.longToString(vipexpired * 1000L);
            vip_expired_time.setText(String.format(getResources().getString(R.string.user_vip_expired_time), vipExp));
            user_vip_flag.setVisibility(View.VISIBLE);
        }

        // The product request is made last because its callback writes into coinProductAdapter,
        // which must already be attached.
        getP().getCoinProductList();
    }

    @Override
    protected boolean navigationOnBackPressed() {
        return true;
    }

    @Override
    public ReChargeVipPresent newP() {
        return new ReChargeVipPresent();
    }

    @Override
    public void onBackPressed() {
        // Leaving with back returns result code 10001, which differs from the 0 set after a
        // successful payment.
        setResult(10001);
        super.onBackPressed();
    }

    /**
     * Replaces the grid data and preselects the first product. An empty list preselects nothing.
     */
    public void showProductList(List<CoinProduct> coinProducts) {
        coinProductAdapter.setNewData(coinProducts);
        if (coinProducts.size() > 0)
            coinProductAdapter.setSelectedProduct(coinProducts.get(0));
    }

    /**
     * A null or empty list falls back to the default modes. The mode used last time is restored
     * only if its name appears in the list; otherwise the first mode is chosen. Example: last mode
     * "alipay" with list [weixin, alipay] selects alipay, while last mode "huawei" with the same
     * list selects weixin.
     */
    public void showPayModeList(List<PayMode> payModeList) {
        if (payModeList == null || payModeList.size() <= 0) {
            payModeList = PayModeAdapter.getDefaultPayModes();
        }

        //设置上一次支付的方式
        boolean hasFound = false;
        String lastPayMode = LoginUtil.getInstance().getLastPayMode();
        for (PayMode payMode : payModeList) {
            if (!TextUtils.isEmpty(payMode.getName())
                    && !TextUtils.isEmpty(lastPayMode)
                    && payMode.getName().equals(lastPayMode)) {
                hasFound = true;
                break;
            }
        }
        if (!hasFound)
            lastPayMode = payModeList.get(0).getName();

        // The current mode is set before the new data, so rows bound from that data already see
        // the chosen mode.
        mPayModeAdapter.setCurrPayMode(lastPayMode);
        mPayModeAdapter.setNewData(payModeList);
    }

    public void coinProductListError(NetError error) {
        showToast(R.string.data_error);
    }

    /**
     * payType is matched against "weixin", "alipay" and "huawei", and each branch reads its own
     * field from the result params. Any other value starts no payment and gives no feedback.
     */
    public void reChargeSuccess(String payType, PayResult payResult) {
        //调起充值sdk
        if ("weixin".equals(payType)) {
            WeixinPayData weixinParams = payResult.getParams().getWeixinPayData();
            weixinPayUtils.pay(weixinParams);
        } else if ("alipay".equals(payType)) {
            String alipayParameters = payResult.getParams().getAliPayData();
            alipayPayUtils.pay(alipayParameters);
        } else if ("huawei".equals(payType)) {
            huaweiPayUtils.pay(payResult.getParams().getHuaweiPayData());
        }
    }

    public void reChargeError(NetError error) {
        showToast("充值失败");
    }

    /**
     * Provider success is not treated as final. The account is queried again so the new VIP expiry
     * arrives through showUserAccountInfo.
     */
    @Override
    public void onPaySuccess() {
        getP().getUserAccountInfo();
    }

    @Override
    public void onPayFailed(Integer resultCode, String error) {
        finish();
    }

    /**
     * Stores the refreshed expiry and sets result 0 before closing. Only users whose utype is
     * exactly -1 see the result dialog, and the screen finishes when that dialog is dismissed,
     * including by an outside touch. A null user or null utype finishes at once.
     */
    public void showUserAccountInfo(@NonNull QueryUserAccountResponse.Body response) {
        LoginUtil.getInstance().setVipExpired(response.vipexpired);
        setResult(0);

        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        if (userInfo != null &&
                userInfo.getUtype() != null &&
                userInfo.getUtype().intValue() == -1) {
            final RechargeResultDialog mRechargeResultDialog = new RechargeResultDialog(this);
            mRechargeResultDialog.setCanceledOnTouchOutside(true);
            mRechargeResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            mRechargeResultDialog.show();
        } else {
            finish();
        }
    }

    public void onErrorUserAccountInfo() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also forwarded to UMShareAPI after the normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPageName() {
        return PageName.RECHARGE.getValue();
    }

    /**
     * Both buttons share this handler. Paying needs a selected product; otherwise a tip is shown
     * and nothing is sent.
     */
    @OnClick({R.id.pay_vip_btn, R.id.go_coin_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_vip_btn:
                CoinProduct coinProduct = coinProductAdapter.getSelectedProduct();
                if (null == coinProduct) {
                    ToastUtils.show(this, getResources().getString(R.string.recharge_vip_no_product_tips));
                    return;
                }

                String payMode = mPayModeAdapter.getCurrPayMode();
                // The chosen mode is saved before the request, so showPayModeList preselects it
                // next time even if the recharge fails.
                LoginUtil.getInstance().setLastPayMode(payMode);
                // The presenter answers through reChargeSuccess or reChargeError.
                getP().reCharge(coinProduct.getId(), payMode);

                break;
            case R.id.go_coin_btn:
                String params = null;
                String checicon_web_url = "http://sign.example/bookweb/sign/sign.html";
                // Opens the web page with no extra params and mode 1.
                UiKitUtil.startWebActivity(this, params, checicon_web_url, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has created the helpers.
        if (weixinPayUtils != null)
            weixinPayUtils.unRegisterReceiver();
        super.onDestroy();
    }
}
