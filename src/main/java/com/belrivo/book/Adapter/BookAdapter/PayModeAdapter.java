/*
 * Lists payment methods for a recharge screen in one of three row layouts chosen by the
 * constructor. convert branches on the base adapter's mLayoutResId, maps the names weixin, alipay
 * and huawei to their strings (and, in the default layout, to icons), and marks the row whose name
 * equals currPayMode. The selection is set by setCurrPayMode and read back by getCurrPayMode, and
 * getDefaultPayModes supplies a starter list.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.PayMode;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class PayModeAdapter extends BaseQuickAdapter<PayMode, BaseViewHolder> {

    /**
     * Name of the chosen method, compared with TextUtils.equals, which accepts null on either
     * side.
     */
    private String currPayMode;

    public PayModeAdapter() {
        super(R.layout.item_recharge_pay_mode);
    }

    /**
     * A layout other than the three that convert checks binds nothing, so such rows stay as
     * inflated.
     */
    public PayModeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMode item) {
        if (mLayoutResId == R.layout.item_recharge_pay_mode) {
            ImageView ivPayMode = (ImageView) helper.getView(R.id.pay_mode);
            TextView tvPayMode = (TextView) helper.getView(R.id.pay_mode_name);
            ImageView ivPayModeSelect = (ImageView) helper.getView(R.id.pay_mode_selected);
            String payModeName = item.getName();
            if ("weixin".equals(payModeName)) {
                ivPayMode.setImageResource(R.mipmap.wx_recharge_icon);
                tvPayMode.setText(R.string.recharge_wx);
            } else if ("alipay".equals(payModeName)) {
                ivPayMode.setImageResource(R.mipmap.zfb_recharge_icon);
                tvPayMode.setText(R.string.recharge_zfb);
            } else if ("huawei".equals(payModeName)) {
                ivPayMode.setImageResource(R.mipmap.hw_recharge_icon);
                tvPayMode.setText(R.string.recharge_hw);
            } else {
                // Unknown names get no icon and show the raw name; clearing the drawable stops a
                // recycled row from keeping another method's icon.
                ivPayMode.setImageDrawable(null);
                tvPayMode.setText(payModeName);
            }

            if (TextUtils.equals(currPayMode, payModeName)) {
                ivPayModeSelect.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so the row's layout does not
                // shift when the selection moves.
                ivPayModeSelect.setVisibility(View.INVISIBLE);
            }
        } else if (mLayoutResId == R.layout.item_recharge_pay_mode_2) {
            TextView tvPayMode = (TextView) helper.getView(R.id.pay_mode_name);
            ImageView ivPayModeSelect = (ImageView) helper.getView(R.id.pay_mode_selected);
            String payModeName = item.getName();
            if ("weixin".equals(payModeName)) {
                tvPayMode.setText(R.string.recharge_wx);
            } else if ("alipay".equals(payModeName)) {
                tvPayMode.setText(R.string.recharge_zfb);
            } else if ("huawei".equals(payModeName)) {
                tvPayMode.setText(R.string.recharge_hw);
            } else {
                tvPayMode.setText(payModeName);
            }

            if (TextUtils.equals(currPayMode, payModeName)) {
                ivPayModeSelect.setImageResource(R.drawable.choice_selected);
            } else {
                ivPayModeSelect.setImageResource(R.drawable.choice_normal);
            }
        } else if (mLayoutResId == R.layout.item_recharge_pay_mode_vip) {

            TextView tvPayMode = (TextView) helper.getView(R.id.pay_mode_name);
            ImageView ivPayModeSelect = (ImageView) helper.getView(R.id.pay_mode_selected);
            String payModeName = item.getName();
            if ("weixin".equals(payModeName)) {
                tvPayMode.setText(R.string.recharge_wx);
            } else if ("alipay".equals(payModeName)) {
                tvPayMode.setText(R.string.recharge_zfb);
            } else if ("huawei".equals(payModeName)) {
                tvPayMode.setText(R.string.recharge_hw);
            } else {
                tvPayMode.setText(payModeName);
            }

            if (TextUtils.equals(currPayMode, payModeName)) {
                ivPayModeSelect.setVisibility(View.VISIBLE);
                ivPayModeSelect.setImageResource(R.drawable.choice_selected);
            } else {
                ivPayModeSelect.setVisibility(View.VISIBLE);
                ivPayModeSelect.setImageResource(R.drawable.choice_normal);
            }
        }
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards for the mark to move.
     */
    public void setCurrPayMode(String currPayMode) {
        this.currPayMode = currPayMode;
    }

    /**
     * Falls back to "weixin" when the field is null or empty; convert still compares the raw
     * field, so in that case this getter reports weixin while no row is marked.
     */
    public String getCurrPayMode() {
        if (TextUtils.isEmpty(currPayMode)) {
            return "weixin";
        } else {
            return currPayMode;
        }
    }

    /**
     * Builds a new list on each call, alipay first and then weixin.
     */
    public static List<PayMode> getDefaultPayModes() {
        List<PayMode> payModes = new ArrayList<>();

        PayMode payModeAlipay = new PayMode();
        payModeAlipay.setName("alipay");
        payModes.add(payModeAlipay);

        PayMode payModeWeixin = new PayMode();
        payModeWeixin.setName("weixin");
        payModes.add(payModeWeixin);

        return payModes;
    }
}
