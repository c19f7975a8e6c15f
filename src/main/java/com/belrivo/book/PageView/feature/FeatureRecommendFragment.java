/*
 * Shows a paged list of recommended books fetched through FeatureItemPresent, and tapping one
 * opens the reader for that book. Paging works as on the book list page: mPageNo starts at 1 and
 * requestRefresh resets it. Each reply delivered to showSpecialBookRecommend advances mPageNo and
 * either replaces or extends the list. appBarOnOffChanged lets the host enable pull-to-refresh
 * only while its app bar is fully expanded.
 */
package com.belrivo.book.PageView.feature;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.PortailSpecialResultAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.SpecialBookRecommend;
import com.belrivo.book.mvp.present.FeatureItemPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

/**
 * 推荐
 */
public class FeatureRecommendFragment extends ListFragment<SpecialBookRecommend, FeatureItemPresent> {

    /**
     * Page to request next; a value of 1 marks the next reply as a refresh.
     */
    private int mPageNo = 1;

    public static FeatureRecommendFragment newInstance() {
        FeatureRecommendFragment fragment = new FeatureRecommendFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public FeatureRecommendFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Item taps are handled through a touch listener on the RecyclerView rather than through
        // the adapter.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialBookRecommend recommend = mInfoAdapter.getItem(position);
                CollBookBean bookBean = new CollBookBean();
                // The book id becomes a string by concatenation, so 42 becomes "42". Only the id,
                // title and author are set before the reader is opened.
                bookBean.setBookid("" + recommend.getBookid());
                bookBean.setTitle(recommend.getBookname());
                bookBean.setAuthor(recommend.getAuthor());
                UiKitUtil.startUUBookReadActivity(context, bookBean, 0);
            }
        });
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;
        getP().QuerySpecialBookRecommend(mPageNo);
    }

    @Override
    public void requestLoadMore() {
        // mPageNo is unchanged until a reply arrives, so a failed load asks for the same page
        // again.
        getP().QuerySpecialBookRecommend(mPageNo);
    }

    public void showSpecialBookRecommend(int errorCode, int total, List<SpecialBookRecommend> list) {
        boolean isRefresh = mPageNo == 1;
        // A null or empty page stops further loading.
        boolean canLoadMore = (list != null && !list.isEmpty());
        // Advanced before resetList. After the first reply the next load-more asks for page 2.
        mPageNo++;
        resetList(isRefresh, canLoadMore, list);
    }

    public void showErrorMsg(NetError error) {
        // An error on page 1 is reported as a refresh failure, and later errors as load-more
        // failures.
        onError(mPageNo == 1, getString(R.string.data_error));
    }

    @Override
    public BaseQuickAdapter<SpecialBookRecommend, BaseViewHolder> getBaseAdapter() {
        return new PortailSpecialResultAdapter();
    }

    public void appBarOnOffChanged(int offset) {
        // Refresh is enabled only at offset 0, when the app bar is fully expanded, and overscroll
        // stays off in either case.
        if (Math.abs(offset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }

    @Override
    public FeatureItemPresent newP() {
        return new FeatureItemPresent();
    }

    @Override
    public String getPageName() {
        return PageName.RECOMMEND.getValue();
    }
}
