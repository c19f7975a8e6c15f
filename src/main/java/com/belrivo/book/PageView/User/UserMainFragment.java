/*
 * Account page that shows the coin balance, VIP state and a list of extra entries from the server,
 * with fixed entries for VIP recharge, account detail, reading history, preferred categories,
 * feedback and settings. initData sets up the extra-entry list. Every lazy resume asks
 * UserMainPresent for the account info, and showUserAccountInfo is where that result lands. Taps
 * on extra entries go to NativeStartWebHelper as Banner items.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivo.book.Adapter.ExtItemAdapter;
import com.belrivo.book.banner.NativeStartWebHelper;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.present.UserMainPresent;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.utils.FormatUtils;
import com.galsanex.main.R;

/**
 * 个人空间“账号”页：铜板余额、VIP 状态，以及账户明细、阅读历史、偏好分类、意见反馈、设置和服务器下发的扩展入口
 */
public class UserMainFragment extends BaseFragment<UserMainPresent> {

    @BindView(R.id.tv_coin_balance)
    TextView tv_coin_balance;
    @BindView(R.id.tv_vip_desc)
    TextView tv_vip_desc;
    @BindView(R.id.tv_vip_recharge)
    TextView tv_vip_recharge;
    @BindView(R.id.ext_recyclerView)
    RecyclerView ext_recyclerView;

    private ExtItemAdapter mExtItemAdapter;

    public static UserMainFragment newInstance() {
        return new UserMainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ext_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mExtItemAdapter = new ExtItemAdapter();
        mExtItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's items are cast to Banner, so the server's extra entries must be
                // Banner objects.
                new NativeStartWebHelper(getActivity()).onClickBanner((Banner) adapter.getItem(position));
            }
        });
        ext_recyclerView.setAdapter(mExtItemAdapter);
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // 每次回到本页都刷新，充值、开通 VIP 或登录后即可看到
        getP().getUserAccountInfo();
    }

    public void showUserAccountInfo(QueryUserAccountResponse.Body bodyInfo) {
        if (bodyInfo == null) {
            return;
        }
        // The VIP expiry is stored before isVip() is read, so the VIP check uses this response's
        // value.
        LoginUtil.getInstance().setVipExpired(bodyInfo.vipexpired);
        // Without account info, the balance text keeps its previous value.
        if (bodyInfo.accountInfo != null) {
            tv_coin_balance.setText(String.valueOf(bodyInfo.accountInfo.getBalance()));
        }
        if (LoginUtil.getInstance().isVip()) {
            // vipexpired is a string of seconds. It is parsed with Long.valueOf, which throws on
            // non-numeric text, then multiplied by 1000 into milliseconds; "1500" becomes 1500000.
            String vipExpired = FormatUtils.longToString(Long.valueOf(bodyInfo.vipexpired) * 1000L);
            tv_vip_desc.setText(String.format(getResources().getString(R.string.user_vip_expired_time), vipExpired));
            tv_vip_recharge.setText(R.string.user_vip_to_recharge);
        } else {
            tv_vip_desc.setText(R.string.user_vip_tips);
            tv_vip_recharge.setText(R.string.user_vip_to_open);
        }
        // Each response replaces the whole extra-entry list.
        mExtItemAdapter.setNewData(bodyInfo.extItems);
    }

    @OnClick({R.id.tv_vip_recharge, R.id.lay_account, R.id.lay_history, R.id.lay_customize, R.id.lay_feedback,
            R.id.lay_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_recharge:
                UiKitUtil.startReChargeVipActivity(getActivity());
                break;
            case R.id.lay_account:
                UiKitUtil.startUserAccountDetailActivity(context, 0);
                break;
            case R.id.lay_history:
                UiKitUtil.startBookListActivity(context);
                break;
            case R.id.lay_customize:
                UiKitUtil.startUserCustomizeBookActivity(context);
                break;
            case R.id.lay_feedback:
                UiKitUtil.startWebActivity(context, getString(R.string.user_problem_submit), "http://book.example/bookweb/sign/feedback.html");
                break;
            case R.id.lay_setting:
                // Settings opens through startShareFloatActivity with an explicit intent for
                // UserSettingActivity.
                UiKitUtil.startShareFloatActivity(context, new Intent(context, UserSettingActivity.class));
                break;
        }
    }

    @Override
    public UserMainPresent newP() {
        return new UserMainPresent();
    }
}
