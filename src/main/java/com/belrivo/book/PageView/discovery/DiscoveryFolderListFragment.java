/*
 * Shows one column's shelf folders as a paged two-column grid, loaded through the presenter.
 * requestRefresh and requestLoadMore both ask the presenter for page mPageNo. showPageFolderList
 * takes each returned page, advances mPageNo and passes the rows to resetList. mPageNo and
 * mHashMore are the shared state that decides whether a page replaces the list or is appended, and
 * whether later pages are still accepted.
 */
package com.belrivo.book.PageView.discovery;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.discovery.DiscoveryFolderList1Adapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.present.DiscoveryFolderPorletPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import java.util.List;

public class DiscoveryFolderListFragment extends ListFragment<ShelfFolder, DiscoveryFolderPorletPresent> {

    /**
     * Column id taken from the arguments in onCreate; it stays 0 when the fragment has no
     * arguments.
     */
    private Long mColumnId = 0L;

    /**
     * Page to ask for next; while it is 1, the next response replaces the list instead of
     * extending it.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    /**
     * Whether the last accepted page was full, which means another page may exist.
     */
    private boolean mHashMore = true;

    public static DiscoveryFolderListFragment newInstance(Long columnId) {
        DiscoveryFolderListFragment fragment = new DiscoveryFolderListFragment();
        Bundle args = new Bundle();
        args.putLong("columnId", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mColumnId = args.getLong("columnId");
        }
    }

    @Override
    public void initData(Bundle b) {
        super.initData(b);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);

        int spacing = ScreenUtils.dpToPxInt(13.0F);
        // The guard stops the spacing from stacking when initData runs again on a RecyclerView
        // that already has the decoration.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        }
    }

    @Override
    public void requestRefresh() {
        // Resetting before the request makes showPageFolderList treat the answer as a refresh.
        this.mPageNo = 1;
        getP().getPageFolderList(mColumnId, mPageNo, mPageSize);
    }

    @Override
    public void requestLoadMore() {
        // mPageNo was already advanced by the previous response, so after a first page this asks
        // for page 2.
        getP().getPageFolderList(mColumnId, mPageNo, mPageSize);
    }


    public void showPageFolderList(List<ShelfFolder> result) {
        boolean refresh = mPageNo == 1;
        // After a short page has been seen, later load-more answers are ignored; refresh answers
        // still pass because mPageNo is then 1.
        if (!mHashMore && mPageNo != 1) return;

        // A full page keeps loading open: 20 rows with a page size of 20 gives true, while 7 rows
        // or null gives false.
        if (result != null && result.size() >= mPageSize) {
            mHashMore = true;
        } else {
            mHashMore = false;
        }
        // refresh was read before this increment, so the first page still counts as a refresh.
        mPageNo += 1;
        resetList(refresh, mHashMore, result);
    }

    @Override
    public BaseQuickAdapter<ShelfFolder, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter baseQuickAdapter = new DiscoveryFolderList1Adapter<>();
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelfFolder info = (ShelfFolder) adapter.getItem(position);
                UiKitUtil.startShelfFolderActivity(getContext(), info);
            }
        });
        return baseQuickAdapter;
    }

    @Override
    public DiscoveryFolderPorletPresent newP() {
        return new DiscoveryFolderPorletPresent();
    }

    @Override
    public String getPageName() {
        return PageName.DESCOVERY_FOLDER.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_folderlist;
    }

    public void showErrorMsg(NetError t) {
        // mPageNo of 1 tells onError whether a refresh or a load-more failed.
        onError(mPageNo == 1, getString(R.string.data_error));
    }

}
