/*
 * Paged list of a user's interest circles. initView reads the user id from the intent, refresh and
 * load-more ask the presenter for page mPageNo, and the presenter replies through showInterestList
 * or showErrorMsg. mPageNo is shared state: refresh resets it to 1, each successful page advances
 * it, and its value decides whether results replace the list or extend it.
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
import com.belrivo.book.mvp.present.UserInterestListPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

//兴趣圈子
public class UserInterestListActivity extends ListActivity<UserInterest, UserInterestListPresent> {
    private int mPageNo = 1;//当前页
    private int mPageSize = 20;//每页加载条数
    private boolean mHasMore = false;

    private Long userId;

    @Override
    public void initView() {
        super.initView();
        mContentPanel.setBackgroundColor(Color.WHITE);
        // If the extra is missing this gives 0, which is then passed to the presenter as the user
        // id.
        userId = getIntent().getLongExtra("userId", 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;
        getP().getUserInterestList(userId, mPageNo, mPageSize);
    }

    @Override
    public void requestLoadMore() {
        // There is no increment here because the counter already advanced when the previous page
        // arrived.
        getP().getUserInterestList(userId, mPageNo, mPageSize);
    }

    @Override
    public BaseQuickAdapter<UserInterest, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter adapter = new UserFansListCommonAdapter<>(false, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInterest info = mInfoAdapter.getItem(position);
            }
        });
        return adapter;
    }

    public void showInterestList(List<UserInterest> list) {
        // This is read before the increment below: a page fetched with mPageNo 1 replaces the
        // list, and later pages are appended.
        boolean bRefresh = mPageNo == 1;
        // A full page suggests more rows remain. With size 20, a page of 20 rows keeps load-more
        // on, while 7 rows or null turns it off.
        if (list != null && list.size() >= mPageSize) {
            mHasMore = true;
        } else {
            mHasMore = false;
        }
        mPageNo++;//请求成功，页码自增
        resetList(bRefresh, mHasMore, list);//刷新 或 加载
    }

    public void showErrorMsg(NetError netError) {
        // The error passed in is ignored, and a generic data error message is shown instead.
        onError(true, getString(R.string.data_error));
    }

    @Override
    public UserInterestListPresent newP() {
        return new UserInterestListPresent();
    }

    @Override
    public String getPageName() {
        return PageName.USER_INTEREST.getValue();
    }
}
