/*
 * Lists the user's coupons in a pull-to-refresh list fed by UserCountPayPresent.getCouponPayList.
 * pageNo is set to 1 on refresh, goes up by one on load-more, and drops by one when a request
 * fails. init binds the adapter to portletBookList, loads page 1 and wires the pull listener. The
 * presenter replies through ShowCouponPayList or showErrorMsg, and the reply reads pageNo to
 * decide whether to append or replace.
 */
package com.belrivo.book.PageView.User;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivo.book.Adapter.UserAdapter.UserCouponAdapter;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.BookCoupon;
import com.belrivo.book.mvp.bean.CardCoupon;
import com.belrivo.book.mvp.bean.ExCoinHistory;
import com.belrivo.book.mvp.present.UserCountPayPresent;
import com.belrivo.book.util.PageName;
import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼券 -- 优惠券
 */
public class CouponListFragment extends BaseFragment<UserCountPayPresent> implements UserCountPayPresent.UserCountPayListView<UserCountPayPresent>
{
    //资产数据源
    private List<BookCoupon> portletBookList = new ArrayList<BookCoupon>();
    //资产适配器
    private UserCouponAdapter adapter;
    //资产列表
    @BindView(R.id.user_coupon_list_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    //帮助按钮图片
    @BindView(R.id.user_coupon_desc_img)
    ImageView helpBt;
    //当前页
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    @Override
    public UserCountPayPresent newP() {
        return new UserCountPayPresent();
    }

    @Override
    public void showErrorMsg(String errMsg) {
        // Stops the spinner and undoes the load-more increment, so a retry asks for the same page.
        // For example, a failed page 2 sets pageNo back to 1. A failure on page 1 leaves it at 1.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (pageNo > 1) {
            pageNo--;
        }
        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
    }

    //显示会员卡/代金券列表
    @Override
    public void ShowCardPayList(int result, int message, List<CardCoupon> cardCouponList) {

    }

    //显示书币数量
    @Override
    public void ShowCountPayList(int result, int message, List<ExCoinHistory> coinHistories) {

    }

    //显示优惠券列表
    @Override
    public void ShowCouponPayList(int result, int message, List<BookCoupon> couponList) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(pageNo != 1) {//加载更多
            this.portletBookList.addAll(couponList);
        }else {//刷新
            this.portletBookList.clear();
            this.portletBookList.addAll(couponList);
        }
        // The list was changed in place, so redrawing the adapter shows the new contents.
        adapter.notifyDataSetChanged();
    }

    //初始化数据
    public void init(){
        // The adapter receives portletBookList itself, so replies fill that list rather than
        // replace it.
        adapter = new UserCouponAdapter(this.portletBookList,getActivity());
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        // The first load runs before the pull listener is set, and it takes the same path as a
        // pull-to-refresh.
        startSearchActionstart();

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                startSearchActionstart();
            }

            @Override
            public void onLoadMore() {
                 startSearchActionMore();
            }
        });

        helpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon help page by its key string.
                UiKitUtil.startWebActivity(context,"UserCouponHelp");
            }
        });
    }

    //加载更多列表
    private void startSearchActionMore(){
        // The page number is raised before the request is sent. showErrorMsg lowers it again if
        // the request fails.
        pageNo ++;
        //获取指定页数据
        getP().getCouponPayList(pageNo);
    }

    //刷新列表
    private void startSearchActionstart(){
        //刷新重置
        pageNo = 1;
        //获取第一页数据
        getP().getCouponPayList(pageNo);
    }

    @Override
    public String getPageName() {
        return PageName.ACCOUNT_COUPON.getValue();
    }
}
