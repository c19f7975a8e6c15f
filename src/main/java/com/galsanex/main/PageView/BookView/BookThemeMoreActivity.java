/*
 * Shows a list of books handed over by the starting intent, under the recommendation title. The
 * list is single-column, with pull refresh and push load-more both turned off. bookList holds the
 * rows: the adapter is built from it, the item-click handler indexes it, and showPortalDetail
 * grows or clears it before redrawing. Tapping a row opens BookDetailViewActivity for that book,
 * and the btq_icon view closes the screen.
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

import com.galsanex.main.Adapter.BookAdapter.BookThemeAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.Book;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class BookThemeMoreActivity extends BaseActivity{

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.channelpullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private BookThemeAdapter myPortailResultAdapter;
    private List<Book> bookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutque_more);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this,true);
        // The content view is set first because bind looks views up in it. initView runs after
        // bind because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleText.setText(getString(R.string.book_detail_recommend_name));
        // The caller must put a List<Book> under the key "bookList". The cast is unchecked, so a
        // different list type fails only when an element is used as a Book.
        bookList = (List<Book>) getIntent().getSerializableExtra("bookList");
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        myPortailResultAdapter = new BookThemeAdapter(bookList, this);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mPullLoadMoreRecyclerView.setAdapter(myPortailResultAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                startSearchAction(0);
            }

            @Override
            public void onLoadMore() {
                startSearchAction(bookList.size());
            }
        });
        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The tapped row's layout position indexes bookList directly; for example, the
                // third row opens the book at index 2. This holds only while the adapter shows
                // bookList in the same order.
                startActivity(new Intent(BookThemeMoreActivity.this, BookDetailViewActivity.class).putExtra("bookid",bookList.get(vh.getLayoutPosition()).getBookid()));
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        startSearchAction(0);
    }


    private void startSearchAction(int count) {

    }

    /**
     * Stops the loading indicator, then appends a non-empty page. An empty page clears bookList
     * only if the view still reports a refresh. The whole adapter is notified because rows may
     * have been added or removed anywhere.
     */
    public void showPortalDetail(List<Book> book) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(book.size()>0){
            bookList.addAll(book);
        }else{
            if(mPullLoadMoreRecyclerView.isRefresh()){
                bookList.clear();
            }
        }
        myPortailResultAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btq_icon})
    public void onClick(View view) {
        // btq_icon is the only view the binder sends here, and it ends the activity.
        switch (view.getId()) {
            case R.id.btq_icon:
                this.finish();
                break;

        }
    }
}
