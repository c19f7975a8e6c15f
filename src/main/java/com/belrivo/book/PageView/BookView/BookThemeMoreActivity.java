/*
 * Shows a list of books in one of two modes chosen by the launch intent: pages of a book list
 * fetched through the presenter by list id, or a fixed list of books carried in the intent and
 * shown without refresh or paging. In the fetched mode, requestRefresh and requestLoadMore both
 * ask the presenter for page mPageNo, and showSpecialBookListDetail takes the reply, advances
 * mPageNo and hands the books to resetList. Tapping a row opens that book's detail page.
 */
package com.belrivo.book.PageView.BookView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookListCommonAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.mvp.bean.SpecialBookList;
import com.belrivo.book.mvp.present.BookThemeMorePresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.galsanex.main.R;

import java.io.Serializable;
import java.util.List;

public class BookThemeMoreActivity extends ListActivity<Book, BookThemeMorePresent> {
    private String booklistid;

    /**
     * Next page to request; while it is 1 the next reply or error is treated as the first page.
     */
    private int mPageNo = 1;

    public static void startActivity(Context context, String bookidlist) {
        Intent intent = new Intent(context, BookThemeMoreActivity.class);

        intent.putExtra("bookListid", bookidlist);

        UiKitUtil.startShareFloatActivity(context, intent);
    }

    public static void startActivity(Context context, String recommendBooksBean, List<Book> recommendBooks) {
        Intent intent = new Intent(context, BookThemeMoreActivity.class);

        intent.putExtra("recommendBooksBean", recommendBooksBean);
        // The cast lets the list travel as a Serializable extra, so the list passed in must be a
        // serializable List implementation such as ArrayList, or the cast throws
        // ClassCastException.
        intent.putExtra("bookList", (Serializable) recommendBooks);

        UiKitUtil.startShareFloatActivity(context, intent);
    }

    @Override
    public void initView() {
        super.initView();

        // Only the second starter puts this extra, so a list opened by id keeps the default title.
        String recommendBooksBeanName = getIntent().getStringExtra("recommendBooksBean");
        if (!TextUtils.isEmpty(recommendBooksBeanName)) {
            this.setTitle(recommendBooksBeanName);
        }
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));

    }

    @Override
    public void initExc() {
        // The presence of the id extra picks the mode, and only this branch calls super.initExc;
        // the other branch fills the list at once from the intent and turns off pull-to-refresh
        // and load-more.
        if (getIntent().hasExtra("bookListid")) {
            booklistid = getIntent().getStringExtra("bookListid");
            super.initExc();
        } else {
            List<Book> recommendBooks = (List<Book>) getIntent().getSerializableExtra("bookList");
            resetList(true, false, recommendBooks);
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableLoadmore(false);
            mSwipeLayout.setPureScrollModeOn();
        }
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;

        // booklistid is set in initExc before super.initExc runs, so it is already filled when a
        // refresh is requested from there.
        getP().QuerySpecialBookListDetail(mPageNo, booklistid);
    }

    @Override
    public void requestLoadMore() {
        getP().QuerySpecialBookListDetail(mPageNo, booklistid);
    }

    public void showSpecialBookListDetail(int pageTotal, int pageLength, SpecialBookList portalDetail) {
        // Example: with pageLength 3, replies to pages 1, 2 and 3 give hasNextPage true, true,
        // false, and mPageNo ends at 4; pageTotal is not read.
        boolean isFirstPage = (mPageNo == 1);
        boolean hasNextPage = (mPageNo < pageLength);
        mPageNo++;

        // A null SpecialBookList hands null books to resetList while still counting as a consumed
        // page.
        resetList(isFirstPage, hasNextPage, (portalDetail == null) ? null : portalDetail.getBooks());
    }

    public void showErrorMsg(NetError error) {
        // mPageNo is left as it was, so a retry asks for the same page again.
        boolean isFirstPage = (mPageNo == 1);
        onError(isFirstPage, getString(R.string.data_error));
    }

    @Override
    public BaseQuickAdapter<Book, BaseViewHolder> getBaseAdapter() {
        BookListCommonAdapter adapter = new BookListCommonAdapter(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in mInfoAdapter, the list's adapter field, rather than
                // through the listener's own adapter argument.
                Book book = mInfoAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context, book.getBookid());
            }
        });
        return adapter;
    }

    @Override
    public String getPageName() {
        return PageName.BOOK_LIST_MORE.getValue();
    }

    @Override
    public BookThemeMorePresent newP() {
        return new BookThemeMorePresent();
    }


}
