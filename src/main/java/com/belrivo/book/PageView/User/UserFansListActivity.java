/*
 * Shows a paged list of fans for the user id passed in the intent, using the list base class for
 * refresh and load-more. requestRefresh and requestLoadMore ask the presenter for page mPageNo.
 * showFansList receives each page, decides whether more exists and advances the page counter.
 * Because the counter moves only when a page arrives, a failed request leaves it unchanged, so the
 * next load asks for the same page.
 */
package com.belrivo.book.PageView.User;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.UserAdapter.UserFansListCommonAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.mvp.present.UserFansListPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

public class UserFansListActivity extends ListActivity<UserInterest, UserFansListPresent> {

    private int mPageNo = 1;
    private int mPageSize = 20;
    private boolean mHasMore = false;
    private Long userId;

    @Override
    public void initView() {
        super.initView();
        mContentPanel.setBackgroundColor(Color.WHITE);
        // A missing extra gives 0, which is sent to the presenter as is.
        userId = getIntent().getLongExtra("userId", 0L);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;
        getP().getUserFansList(userId, mPageNo, mPageSize);
    }

    @Override
    public void requestLoadMore() {
        // No reset is needed, because showFansList has already moved mPageNo to the next page.
        getP().getUserFansList(userId, mPageNo, mPageSize);
    }

    @Override
    public BaseQuickAdapter<UserInterest, BaseViewHolder> getBaseAdapter() {
        UserFansListCommonAdapter adapter = new UserFansListCommonAdapter(false, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInterest interest = mInfoAdapter.getItem(position);
            }
        });
        return adapter;
    }

    public void showFansList(List<UserInterest> interestList) {
        // Taken before the increment below, so it marks the first page after a refresh.
        boolean isRefresh = mPageNo == 1;
        // A full page means more may exist: with mPageSize 20, a page of 20 items sets mHasMore,
        // while 7 items or null clear it.
        if (interestList == null || interestList.size() < mPageSize) {
            mHasMore = false;
        } else {
            mHasMore = true;
        }
        mPageNo++;
        resetList(isRefresh, mHasMore, interestList);
    }


    public void showErrorMsg(NetError netError){
        onError(true, getString(R.string.data_error));
    }

    @Override
    public UserFansListPresent newP() {
        return new UserFansListPresent();
    }

    @Override
    public String getPageName() {
        return PageName.USER_FANS.getValue();
    }
}
