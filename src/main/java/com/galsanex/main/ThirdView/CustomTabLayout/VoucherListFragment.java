/*
 * Lists the user's BookCoupon entries with pull-to-refresh and load-more. init attaches the
 * adapter, creates the presenter and requests the page that follows the loaded items. A refresh
 * sets startR and asks for page 1. ShowCouponPayList uses startR to decide whether to append or
 * replace, then ends the pull and redraws. showErrorMsg resets startR and ends the pull.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsanex.main.Adapter.BookAdapter.UserCouponAdapter;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.BookCoupon;
import com.galsanex.main.mvp.bean.ExCoinHistory;
import com.galsanex.main.mvp.presenter.Impl.UserCountPayPresenterImpl;
import com.galsanex.main.mvp.view.UserCountPayListView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VoucherListFragment extends BaseFragment implements UserCountPayListView {

    private LinearLayout mFragmentView;
    @Bind(R.id.channelRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    private UserCouponAdapter adapter;
    private List<BookCoupon> portletBookList = new ArrayList<>();
    private UserCountPayPresenterImpl myPortailPagePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated and bound once; a recreated view reuses it after detaching it from any old
        // parent below.
        if (mFragmentView == null) {
            mFragmentView = (LinearLayout) inflater.inflate(R.layout.fragment_user_coin, container, false);
            ButterKnife.bind(this, mFragmentView);
            init();
        }

        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void ShowCountPayList(List<ExCoinHistory> messageList) {

    }

    /**
     * True while a page-1 refresh is pending; it tells ShowCouponPayList to replace instead of
     * append and is cleared by the next response or error.
     */
    boolean startR = false;

    @Override
    public void ShowCouponPayList(List<BookCoupon> messageList) {

        // With startR off the page is appended. With startR on, the list is replaced only if the
        // widget still reports refreshing; otherwise the page is dropped.
        if (!startR) {
            portletBookList.addAll(messageList);

        } else {
            startR = false;
            if (mPullLoadMoreRecyclerView.isRefresh()) {
                portletBookList.clear();
                portletBookList.addAll(messageList);
            }
        }
        // Completion and redraw run for both branches.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorMsg(String msg) {
        // Clearing startR stops a later load-more response from being treated as a refresh.
        startR = false;
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }


    //初始化加载所用的
    public void init() {

        adapter = new UserCouponAdapter(portletBookList, getActivity());
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        myPortailPagePresenter = new UserCountPayPresenterImpl(this);
        startSearchAction();

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

                startSearchActionstart();

            }

            @Override
            public void onLoadMore() {
                startSearchAction();
            }
        });

    }


    private void startSearchAction() {
        // Pages are counted as 10 items each. 0 items gives page 1, and 25 items gives page 4 (a
        // partial page counts as loaded, so (25 + 9) / 10 = 3, plus 1).
        myPortailPagePresenter.getCouponPayList((portletBookList.size() + 9) / 10 + 1);
    }

    /**
     * Always requests page 1 and flags the reply as a refresh.
     */
    private void startSearchActionstart() {
        startR = true;
        myPortailPagePresenter.getCouponPayList(1);
    }
}
