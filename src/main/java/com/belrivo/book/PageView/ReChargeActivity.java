package com.belrivo.book.PageView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.CoinProductAdapter;
import com.belrivo.book.Adapter.BookAdapter.PayModeAdapter;
import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.mvp.bean.CoinProduct;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.mvp.present.ReChargePresent;
import com.belrivo.book.pay.OnPayResultListener;
import com.belrivo.book.pay.PayUtils_Alipay;
import com.belrivo.book.pay.PayUtils_Huawei;
import com.belrivo.book.pay.PayUtils_Weixin;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.umeng.socialize.UMShareAPI;
import com.galsanex.main.R;

import java.util.List;

/**
 * Coin recharge: the coin products and pay modes come from the server; tapping a product pays for
 * it with the chosen mode through the pay SDK helpers, which report back to this activity.
 */
public class ReChargeActivity extends ToolbarActivity<ReChargePresent> implements OnPayResultListener {

    @BindView(R.id.pay_mode_recyclerView)
    RecyclerView mPayModeRecyclerView;

    @BindView(R.id.recharge_RecyclerView)
    RecyclerView RechargeListView;

    PayModeAdapter mPayModeAdapter;
    CoinProductAdapter coinProductAdapter;

    private PayUtils_Alipay alipayPayUtils;
    private PayUtils_Huawei huaweiPayUtils;
    private PayUtils_Weixin weixinPayUtils;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setNavigationCropTitle(R.string.recharge_title);

        alipayPayUtils = new PayUtils_Alipay(this, this);
        huaweiPayUtils = new PayUtils_Huawei(this, this);
        weixinPayUtils = new PayUtils_Weixin(this, this);

        mPayModeRecyclerView.setNestedScrollingEnabled(false);
        mPayModeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPayModeAdapter = new PayModeAdapter();
        mPayModeRecyclerView.setAdapter(mPayModeAdapter);
        // A pay mode is selected by its name; the whole list is redrawn so the old mark clears.
        mPayModeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMode payMode = mPayModeAdapter.getItem(position);
                mPayModeAdapter.setCurrPayMode(payMode.getName());
                mPayModeAdapter.notifyDataSetChanged();
            }
        });

        RechargeListView.setNestedScrollingEnabled(false);
        RechargeListView.setLayoutManager(new GridLayoutManager(this, 2));
        coinProductAdapter = new CoinProductAdapter();
        RechargeListView.setAdapter(coinProductAdapter);
        // Tapping a product starts its payment at once with the selected mode, which is saved so
        // the next visit preselects it.
        RechargeListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoinProduct product = coinProductAdapter.getItem(position);
                String payMode = mPayModeAdapter.getCurrPayMode();
                LoginUtil.getInstance().setLastPayMode(payMode);
                getP().reCharge(product.getId(), payMode);
            }
        });

        getP().getCoinProductList();
    }

    @Override
    public ReChargePresent newP() {
        return new ReChargePresent();
    }

    public void showProductList(List<CoinProduct> coinProducts) {
        coinProductAdapter.setNewData(coinProducts);
    }

    /**
     * A null or empty list falls back to the default pay modes; the last used mode is preselected
     * when it is still offered, otherwise the first.
     */
    public void showPayModeList(List<PayMode> payModeList) {
        if (payModeList == null || payModeList.size() <= 0) {
            payModeList = PayModeAdapter.getDefaultPayModes();
        }
        String lastPayMode = LoginUtil.getInstance().getLastPayMode();
        boolean hasFound = false;
        for (PayMode payMode : payModeList) {
            if (!TextUtils.isEmpty(lastPayMode) && lastPayMode.equals(payMode.getName())) {
                hasFound = true;
                break;
            }
        }
        if (!hasFound)
            lastPayMode = payModeList.get(0).getName();
        mPayModeAdapter.setCurrPayMode(lastPayMode);
        mPayModeAdapter.setNewData(payModeList);
    }

    public void coinProductListError(NetError error) {
        showToast(R.string.data_error);
    }

    /**
     * Only "weixin", "alipay" and "huawei" start an SDK. Any other type does nothing.
     */
    public void reChargeSuccess(String payType, PayResult payResult) {
        if ("weixin".equals(payType)) {
            weixinPayUtils.pay(payResult.getParams().getWeixinPayData());
        } else if ("alipay".equals(payType)) {
            alipayPayUtils.pay(payResult.getParams().getAliPayData());
        } else if ("huawei".equals(payType)) {
            huaweiPayUtils.pay(payResult.getParams().getHuaweiPayData());
        }
    }

    public void reChargeError(NetError error) {
        showToast("充值失败");
    }

    /**
     * A paid recharge reports RESULT_OK to the screen that asked for it.
     */
    @Override
    public void onPaySuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayFailed(Integer resultCode, String error) {
        showToast("充值失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPageName() {
        return PageName.RECHARGE.getValue();
    }

    @Override
    protected void onDestroy() {
        // The Weixin helper registers a receiver; it is null when the screen closes before
        // initData.
        if (weixinPayUtils != null)
            weixinPayUtils.unRegisterReceiver();
        super.onDestroy();
    }
}
