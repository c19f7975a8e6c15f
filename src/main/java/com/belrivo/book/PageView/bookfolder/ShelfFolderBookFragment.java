/*
 * Shows the books of one shelf folder as a paged list. The folder arrives as a Parcelable argument
 * under the key "folder". Refresh and load-more ask the presenter for a page, and the result comes
 * back through showBookFolderBooks, or through showErrorMsg on failure. mPageNo is the shared
 * cursor: refresh resets it to 1, each delivered page advances it by one, and it tells a
 * first-page result from an appended one.
 */
package com.belrivo.book.PageView.bookfolder;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookFolderBookAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.present.BookFolderBooksPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

/**
 * Description: 书架分享的图书列表
 */

public class ShelfFolderBookFragment extends ListFragment<ShelfBook, BookFolderBooksPresent> {


    private ShelfFolder mFolder;
    /**
     * Next page to request, starting at 1; it only moves forward after a page has been delivered.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;

    public static ShelfFolderBookFragment newInstance(ShelfFolder item) {
        ShelfFolderBookFragment fragment = new ShelfFolderBookFragment();
        Bundle args = new Bundle();
        args.putParcelable("folder", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The argument is read only while mFolder is unset, so a folder this instance already
        // holds is kept.
        if (arguments != null && mFolder == null) {
            mFolder = arguments.getParcelable("folder");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    public void requestRefresh() {
        mPageNo = 1;
        // getBaseAdapter reads mFolder's owner, so onCreate must have set it before the list is
        // built.
        getP().getBookFolderBooks(mFolder, mPageNo, mPageSize);
    }

    @Override
    public void requestLoadMore() {
        // Load-more reuses mPageNo as it stands, because showBookFolderBooks already moved it past
        // the last page shown.
        getP().getBookFolderBooks(mFolder, mPageNo, mPageSize);
    }

    public void showErrorMsg(NetError error) {
        // An error while mPageNo is still 1 is reported as a failed refresh; otherwise it is
        // reported as a failed load-more.
        onError(mPageNo == 1, getString(R.string.data_error));
    }

    public void showBookFolderBooks(int showItemTyp, int pageCount, List<ShelfBook> datas) {
        boolean isRefresh = mPageNo == 1;
        // A full page means more may follow. With mPageSize 20, a page of 20 books keeps load-more
        // on, 13 books ends it, and null also ends it.
        boolean isHasNext = datas != null && datas.size() >= mPageSize;
        mPageNo++;
        resetList(isRefresh, isHasNext, datas);
    }


    @Override
    public BaseQuickAdapter<ShelfBook, BaseViewHolder> getBaseAdapter() {
        // Passes 1 to the adapter when the logged-in user's id equals the folder owner's id, else
        // 0.
        int isMySelf = LoginUtil.getInstance().getUserLongId().equals(mFolder.getUserId()) ? 1 : 0;
        BookFolderBookAdapter adapter = new BookFolderBookAdapter(isMySelf);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelfBook item = mInfoAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(getActivity(), item);
            }
        });

        return adapter;
    }

    public void appBarOnOffChanged(int verticalOffset) {
        // Offset 0 means the app bar is fully open, the only position where pull-to-refresh is
        // enabled; over-scroll stays off in both branches.
        if (Math.abs(verticalOffset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }

    @Override
    public BookFolderBooksPresent newP() {
        return new BookFolderBooksPresent();
    }

    @Override
    public String getPageName() {
        return PageName.FOLDER_BOOKS.getValue();
    }

}
