/*
 * Shows the user's BookOrderList entries in a paged list. onCreate sets the layout and status bar
 * style, creates the presenter, binds the views and runs initView. initView sets up the list and
 * its listeners, then asks for the first page. The presenter returns results through
 * ShowBookOrderList, which adds to datas, the list the adapter also holds. Errors are ignored.
 */
package com.galsanex.main.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.BookAdapter.UserOrderAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.PageView.BookView.BookDetailViewActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.BookOrderList;
import com.galsanex.main.mvp.presenter.Impl.UserOrderListPresenterImpl;
import com.galsanex.main.mvp.presenter.UserOrderListPresenter;
import com.galsanex.main.mvp.view.UserOrderView;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends BaseActivity implements UserOrderView {
    private UserOrderListPresenter bookOrderListPresenter;
    private UserOrderAdapter myUserMessageAdapter;
    @Bind(R.id.channelpullLoadMoreRecyclerView) PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.title_text) TextView titleText;

    private List<BookOrderList> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this,true);
        // The presenter must exist before initView, because startSearchAction at the end of
        // initView calls it.
        bookOrderListPresenter = new UserOrderListPresenterImpl(this);
        // Binding comes after setContentView and before initView, which uses
        // mPullLoadMoreRecyclerView straight away.
        ButterKnife.bind(this);
        initView();


    }
    private void initView(){
        mPullLoadMoreRecyclerView.setLinearLayout();
        myUserMessageAdapter = new UserOrderAdapter(datas,this);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mPullLoadMoreRecyclerView.setAdapter(myUserMessageAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener(){
            @Override
            public void onRefresh() {
                 startSearchAction(0);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page by current row count. For example, 15 loaded orders
                // request index 15.
                startSearchAction(datas.size());
            }
        }

        );
        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter is built on datas, so the tapped layout position indexes the
                // matching entry.
                startActivity(new Intent(UserOrderActivity.this, BookDetailViewActivity.class)
                        .putExtra("bookid",datas.get(vh.getLayoutPosition()).toString()));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });


        startSearchAction(0);
    }


    @Override
    public void ShowBookOrderList(List<BookOrderList> pageChannel) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // A non-empty page is appended. An empty page clears the list only while refreshing, so an
        // empty load-more leaves existing orders in place.
        if(pageChannel.size()>0){
            datas.addAll(pageChannel);
        }else {
            if(mPullLoadMoreRecyclerView.isRefresh()){
                datas.clear();
            }
        }
        myUserMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {

    }


    @OnClick({R.id.btq_icon})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.btq_icon:
                finish();
                break;
        }
    }

    private void startSearchAction(int index) {
        // Clamps as in the other list screen: 0 or 1 becomes 1, and larger offsets pass through to
        // the presenter unchanged.
        index = index<=1?1:index;
        bookOrderListPresenter.getOrderListPageView(index);
    }
}
