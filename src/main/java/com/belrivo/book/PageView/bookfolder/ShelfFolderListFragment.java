/*
 * Shows a user's collection folders as a list backed by ShelfFolderListPresent, and opens a
 * folder's detail screen when a row is tapped. A refresh asks the presenter for the folders of the
 * user id taken from the arguments. showShelfFolderList and showErrorMsg are the entry points that
 * fill the list or show the error state.
 */
package com.belrivo.book.PageView.bookfolder;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookFolderListAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.present.ShelfFolderListPresent;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

/**
 * Description: 用户的收藏夹列表（个人空间“收藏夹”页），点开进入收藏夹详情
 */

public class ShelfFolderListFragment extends ListFragment<ShelfFolder, ShelfFolderListPresent> {

    private Long mUserId;

    public static ShelfFolderListFragment newInstance(Long userId) {
        ShelfFolderListFragment fragment = new ShelfFolderListFragment();
        Bundle args = new Bundle();
        // A null user id is stored as 0, since a Bundle long cannot hold null.
        args.putLong("userId", userId == null ? 0 : userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mUserId stays null if the fragment was created without arguments.
            mUserId = getArguments().getLong("userId");
        }
    }

    @Override
    public void requestRefresh() {
        getP().getShelfFolderList(mUserId);
    }

    /**
     * 收藏夹一次全部返回，没有下一页
     */
    @Override
    public void requestLoadMore() {
        resetList(false, false, null);
    }

    public void showErrorMsg(NetError error) {
        // The NetError detail is ignored, so every failure shows the same data_error text.
        onError(true, getString(R.string.data_error));
    }

    public void showShelfFolderList(List<ShelfFolder> folders) {
        resetList(true, false, folders);
    }

    @Override
    public BaseQuickAdapter<ShelfFolder, BaseViewHolder> getBaseAdapter() {
        BookFolderListAdapter adapter = new BookFolderListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped folder is looked up by its position in mInfoAdapter and passed to the
                // folder screen.
                UiKitUtil.startShelfFolderActivity(getActivity(), mInfoAdapter.getItem(position));
            }
        });
        return adapter;
    }

    @Override
    public ShelfFolderListPresent newP() {
        return new ShelfFolderListPresent();
    }
}
