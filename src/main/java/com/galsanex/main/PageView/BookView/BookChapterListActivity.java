package com.galsanex.main.PageView.BookView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.BookAdapter.ChapterListForActivityAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.AccountInfo;
import com.galsanex.main.mvp.bean.BookMixAToc;
import com.galsanex.main.mvp.bean.Recommend;
import com.galsanex.main.mvp.presenter.BookReadPresenter;
import com.galsanex.main.mvp.presenter.Impl.BookReadPresenterImpl;
import com.galsanex.main.mvp.view.BookReadView;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the table of contents for one book. Tapping a chapter opens ReadActivity at that position.
 */
public class BookChapterListActivity extends BaseActivity implements BookReadView {

    @Bind(R.id.book_chapter_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.title_text)
    TextView titleText;
    private List<BookMixAToc.mixToc.Chapters> datas = new ArrayList<>();
    private Recommend.RecommendBooks recommendBooks;
    private BookReadPresenter mPresenter;
    private String bookId;
    ChapterListForActivityAdapter myChapterListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this, true);
        mPresenter = new BookReadPresenterImpl(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Expects the same "recommendBooksBean" extra as the purchase screen; only its id is used
        // for loading.
        recommendBooks = (Recommend.RecommendBooks) getIntent().getSerializableExtra("recommendBooksBean");
        bookId = recommendBooks._id;
        mPullLoadMoreRecyclerView.setLinearLayout();
        myChapterListAdapter = new ChapterListForActivityAdapter(datas, this);
        // With pull refresh and load more both off, the list is filled by the startSearchAction
        // call at the end of initView.
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(BookChapterListActivity.this));
        mPullLoadMoreRecyclerView.setAdapter(myChapterListAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                startSearchAction(0);
            }

            @Override
            public void onLoadMore() {
                startSearchAction(datas.size());
            }
        });
        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                recommendBooks.hasCp = false;
                recommendBooks.indexChapter = vh.getAdapterPosition() + 1;
                recommendBooks.chaptersCount = datas.size();
                recommendBooks.lastChapterIds = Integer.parseInt(datas.get(vh.getAdapterPosition() + 1).chapterid);
                ReadActivity.startActivity(BookChapterListActivity.this, recommendBooks, false);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        startSearchAction(0);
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
    private void startSearchAction(int index) {
        mPresenter.getBookMixAToc(bookId);
    }

    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> list) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (list.size() > 0) {
            datas.addAll(list);
        } else {
            if (mPullLoadMoreRecyclerView.isRefresh()) {
                datas.clear();
            }
        }
        myChapterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessChapterContent(String chapterDate, int chapterNumber) {

    }

    @Override
    public void onSuccessChapterContentCache(String chapterDate, String bookid, String chapterid, int chapterNumber) {

    }

    @Override
    public void showUserCount(AccountInfo accountInfo) {

    }

    @Override
    public void onSuccessChapterNeedBayContent(String chapterDate, int chapterNumber, int fee) {

    }

    @Override
    public void onSuccessBay(List<Integer> chapter) {

    }

    @Override
    public void showAddSuccess() {

    }

    @Override
    public void showFirstBookToc(List<BookMixAToc.mixToc.Chapters> bookList) {

    }

    @Override
    public void showLastChapter(int chapterid, int chapterorder) {

    }

    /**
     * Any result returning to this screen closes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
