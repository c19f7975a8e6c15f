/*
 * Shows the user's reading history as a one-column list. onCreate sets up the layout and a
 * presenter, initView wires the list and asks for the first page, and the presenter answers
 * through showBookList, which appends each returned page to datas, the list the adapter draws
 * from. Paging goes through startSearchAction, which passes the current item count as the next
 * starting index. Tapping a row opens that book's detail screen by its id.
 */
package com.galsanex.main.PageView.BookView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.BookAdapter.BookHistoryAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.HistoryBook;
import com.galsanex.main.mvp.presenter.BookListPresenter;
import com.galsanex.main.mvp.presenter.Impl.BookListPresenterImpl;
import com.galsanex.main.mvp.view.BookListView;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BookListActivity extends BaseActivity implements BookListView {

    @Bind(R.id.channelpullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.title_text)
    TextView titleText;
    /**
     * Shared by the adapter, the item tap handler and paging; only showBookList changes it.
     */
    private List<HistoryBook> datas = new ArrayList<>();
    private BookListPresenter bookListPresenter;
    private BookHistoryAdapter myPortailResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutque_more);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this, true);
        // The presenter must exist and the views be bound before initView, which uses both at
        // once.
        bookListPresenter = new BookListPresenterImpl(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleText.setText(getString(R.string.user_reading_history));
        mPullLoadMoreRecyclerView.setLinearLayout();
        myPortailResultAdapter = new BookHistoryAdapter(datas, this);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(BookListActivity.this));
        mPullLoadMoreRecyclerView.setAdapter(myPortailResultAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                startSearchAction(0);
            }

            @Override
            public void onLoadMore() {
                // The next request starts at the number of rows already held, e.g. 20 rows loaded
                // gives index 20.
                startSearchAction(datas.size());
            }
        });
        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes datas directly, which holds because the adapter was
                // built on this same list.
                startActivity(new Intent(BookListActivity.this, BookDetailViewActivity.class).putExtra("bookid", datas.get(vh.getLayoutPosition()).getBookid()));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        startSearchAction(0);
    }

    @Override
    public void showBookList(List<HistoryBook> pageChannel) {
        // Ends any running refresh or load-more state before the data changes.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (pageChannel.size() > 0) {
            datas.addAll(pageChannel);
        } else {
            // An empty page clears the list only during a refresh; an empty load-more page leaves
            // the rows as they are.
            if (mPullLoadMoreRecyclerView.isRefresh()) {
                datas.clear();
            }
        }
        // One full redraw covers both the append and the clear.
        myPortailResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @OnClick({R.id.btq_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btq_icon:
                BookListActivity.this.finish();
                break;
        }
    }

    private void startSearchAction(int index) {
        // Indexes 0 and 1 both become 1, so the first request always uses index 1; larger counts
        // pass through unchanged, e.g. 15 stays 15.
        if(index<=1){
            index = 1;
        }
        // The first argument is 0 on every request from this screen.
        bookListPresenter.getBookListPageView(0, index);
    }

}
