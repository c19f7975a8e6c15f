/*
 * Shows one featured channel as a paged list of Portlet rows. requestRefresh resets the page
 * number and fetches the channel's portlet groups. showPortallist turns those groups into the
 * first page and remembers the last group id. requestLoadMore passes that id with the page number
 * to fetch books, which showPortallistMore appends. Inside a WrapHeightViewPager, the fragment
 * registers its root view with that pager for its position.
 */
package com.belrivo.book.PageView.boutique;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.ChannelAdapter;
import com.belrivo.book.PageView.BookView.BoutqueMoreActivity;
import com.belrivo.book.banner.UURecycleAdViewLoader;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.Portlet;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.mvp.bean.PortletGroup;
import com.belrivo.book.mvp.present.BoutiqueListPresent;
import com.belrivo.framework.widget.WrapHeightViewPager;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueListFragment extends ListFragment<Portlet,BoutiqueListPresent> {
    private int chanelId;
    private int mPageNo = 1;
    /**
     * Null until a loaded page contains at least one group; while it is null, load-more requests
     * are skipped.
     */
    private Integer lastPortletId;

    private ViewPager mParentViewPager;
    private int position;

    private UURecycleAdViewLoader recycleAdViewLoader = new UURecycleAdViewLoader();

    public static BoutiqueListFragment newInstance(
            int channelId
    ) {
        Bundle args = new Bundle();
        args.putInt("chanelId", channelId);
        BoutiqueListFragment fragment = new BoutiqueListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the parent pager adapter right after newInstance, before this fragment's view is
     * created.
     */
    public void setParentViewPager(ViewPager mParentViewPager, int position) {
        this.mParentViewPager = mParentViewPager;
        this.position = position;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chanelId = getArguments().getInt("chanelId");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // This lets the parent pager measure this page's root when it resets its height for this
        // position.
        if (mParentViewPager instanceof WrapHeightViewPager) {
            ((WrapHeightViewPager) mParentViewPager).setObjectForPosition(getRootView(), position);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    public void showPortallist(List<PortletGroup> portletlist) {

        List<Portlet> mPortletlist = new ArrayList<>();

        boolean hasMoreData = false;
        // Example: groups with ids 5, 8 and 9 are copied in order, leaving lastPortletId at 9. On
        // a refresh, mPageNo goes from 1 to 2, isFirstPage is true and more data is expected. A
        // null or empty list leaves lastPortletId unchanged and reports no more data.
        for (int i = 0; portletlist != null && i < portletlist.size(); i++) {
            mPortletlist.add(portletlist.get(i));
            lastPortletId = portletlist.get(i).getId();
        }

        boolean isFirstPage = mPageNo == 1;
        mPageNo++;
        if(portletlist != null && !portletlist.isEmpty())
            hasMoreData = true;
        resetList(isFirstPage, hasMoreData, mPortletlist);

    }

    public void showPortallistMore( int pageNo, int pageSize, List<PortletBook> portalletBooklist) {
        // A non-empty batch advances the page and is appended with more data expected. An empty or
        // null batch ends loading without adding rows.
        if (portalletBooklist != null && portalletBooklist.size() >0) {
            mPageNo++;
            List<Portlet> mPortletlist = new ArrayList<>();
            for (int i = 0; portalletBooklist != null && i < portalletBooklist.size(); i++) {
                mPortletlist.add(portalletBooklist.get(i));
            }
            resetList(false,true, mPortletlist);
        } else {
            resetList(false, false, null);
        }
    }

    @Override
    public BoutiqueListPresent newP() {
        return new BoutiqueListPresent();
    }

    public void showErrorMsg(String errorMsg){
        // Whether the error concerns the first page is judged from mPageNo, and the message shown
        // is always the data_error string.
        onError(mPageNo == 1, getString(R.string.data_error));
    }


    @Override
    public void requestRefresh() {
        // Resetting to 1 makes the next showPortallist treat its result as the first page.
        mPageNo = 1;
        getP().getPortletList(chanelId);
    }

    @Override
    public void requestLoadMore() {
        if (lastPortletId == null) {
            return;
        }
        getP().getPortletListMore(lastPortletId, mPageNo);
    }


    @Override
    public BaseQuickAdapter<Portlet, BaseViewHolder> getBaseAdapter() {

        // The adapter starts with no data; rows arrive through resetList.
        ChannelAdapter  mPortletAdapter = new ChannelAdapter(null);
        mPortletAdapter.setOnRecyclerViewListener(myRecyclerViewListener);

        return mPortletAdapter;
    }


    ChannelAdapter.OnRecyclerViewListener myRecyclerViewListener = new ChannelAdapter.OnRecyclerViewListener() {
        @Override
        public void onMoreClick(View view, int position, PortletGroup portlet) {
            BoutqueMoreActivity.startActivity(context, portlet);
        }

        @Override
        public void onBooKclick(View view, int position, PortletGroup portlet, PortletBook book) {
            UiKitUtil.startBookDetailActivity(context, book.getBookid());
        }
    };
}
