/*
 * Shows one book's chapters in pages of 50, requested from the presenter with the sort argument
 * "asc", and opens the reader at a tapped chapter. startSearchAction stores the requested page in
 * mPageNo before calling the presenter. onSuccessAllBookChapterList then uses that page to choose
 * between replacing and appending, and advances mPageNo so the next load more asks for the
 * following page. Pull refresh restarts at page 1.
 */
package com.belrivo.book.PageView.BookView;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivo.book.Adapter.BookAdapter.BookChapterAdapter;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.present.BookChapterListPresent;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.galsanex.main.R;

import java.util.List;

/**
 * Shows the table of contents for one book, a page at a time. Tapping a chapter opens the reader
 * at that chapter.
 */
public class BookChapterListActivity extends BaseActivity<BookChapterListPresent> {

    private static final int PAGE_SIZE = 50;

    @BindView(R.id.book_chapter_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.title_text)
    TextView titleText;
    private CollBookBean recommendBooks;
    private String bookId;
    /**
     * Page number of the next request; pages start at 1.
     */
    private int mPageNo = 1;
    BookChapterAdapter myChapterListAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The book comes from the detail screen under "recommendBooksBean".
        recommendBooks = getIntent().getParcelableExtra("recommendBooksBean");
        // The intent must carry the book under this key; without it this call fails and the screen
        // cannot start.
        bookId = recommendBooks.getBookid();
        titleText.setText(recommendBooks.getTitle());
        mPullLoadMoreRecyclerView.setLinearLayout();
        myChapterListAdapter = new BookChapterAdapter();
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new DividerGridItemDecoration(BookChapterListActivity.this));
        mPullLoadMoreRecyclerView.setAdapter(myChapterListAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                startSearchAction(1);
            }

            @Override
            public void onLoadMore() {
                // mPageNo was already advanced by the last successful response, so this asks for
                // the page after the last one loaded.
                startSearchAction(mPageNo);
            }
        });
        myChapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Charpter charpter = myChapterListAdapter.getItem(position);
                // Passes the chapter's order value rather than its list position to the reader.
                UiKitUtil.startUUBookReadActivity(BookChapterListActivity.this, recommendBooks, charpter.getChapterorder());
            }
        });
        startSearchAction(1);
    }


    @OnClick({R.id.btq_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btq_icon:
                finish();
                break;
        }
    }

    /**
     * 开始搜索
     */
    private void startSearchAction(int pageNo) {
        // Set before the request so the response handler knows which page it is handling; a
        // refresh resets it to 1.
        mPageNo = pageNo;
        getP().getBookChapterList(bookId, pageNo, PAGE_SIZE, "asc");
    }

    /**
     * Page 1 replaces the list, later pages are appended. Loading more stops after the last page.
     */
    public void onSuccessAllBookChapterList(int totalCount, int totalPage, List<Charpter> charpters) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // Example: after pages 1 and 2 load, mPageNo is 3; a refresh sets it back to 1, so the
        // next response replaces the whole list.
        if (mPageNo == 1) {
            myChapterListAdapter.setNewData(charpters);
        } else if (charpters != null) {
            myChapterListAdapter.addData(charpters);
        }
        // Example: with totalPage 3 and page 3 just loaded, 3 < 3 is false, so load more stops.
        mPullLoadMoreRecyclerView.setHasMore(mPageNo < totalPage);
        // Only a successful response increments it; after a failure mPageNo keeps the failed page,
        // so the next load more asks for it again.
        mPageNo++;
    }

    public void onSuccessAllBookChapterListFailure(String msg) {
        // Ends the refresh or load more indicator so another pull can start.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        ToastUtils.show(this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    public BookChapterListPresent newP() {
        return new BookChapterListPresent();
    }
}
