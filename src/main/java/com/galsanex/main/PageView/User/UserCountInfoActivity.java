package com.galsanex.main.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.BookAdapter.UserCountInfoAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.PageView.BookView.BookDetailViewActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.ExCoinBayHistory;
import com.galsanex.main.mvp.presenter.Impl.UserCountBayPresenterImpl;
import com.galsanex.main.mvp.presenter.UserCountBayListPresenter;
import com.galsanex.main.mvp.view.UserCountBayListView;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ExCoinBayHistory records page by page in a PullLoadMoreRecyclerView. Tapping a row opens
 * BookDetailViewActivity.
 */
public class UserCountInfoActivity extends BaseActivity implements UserCountBayListView {

    private UserCountBayListPresenter bookListPresenter;
    private UserCountInfoAdapter myUserCountInfoAdapter;
    @Bind(R.id.channelpullLoadMoreRecyclerView) PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.title_text) TextView titleText;

    private List<ExCoinBayHistory> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this,true);
        bookListPresenter = new UserCountBayPresenterImpl(this);
        // Must come before initView, which uses mPullLoadMoreRecyclerView.
        ButterKnife.bind(this);
        initView();


    }
    private void initView(){
        mPullLoadMoreRecyclerView.setLinearLayout();
        // The adapter holds the same datas list. Rows change only by editing datas and then
        // calling notifyDataSetChanged.
        myUserCountInfoAdapter = new UserCountInfoAdapter(datas,this);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mPullLoadMoreRecyclerView.setAdapter(myUserCountInfoAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener(){
            @Override
            public void onRefresh() {
                startSearchAction(0);
            }

            @Override
            public void onLoadMore() {
                // Uses the current row count as the next index.
                startSearchAction(datas.size());
            }
        }

        );
        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes datas directly, so datas must always match what the
                // adapter shows.
                startActivity(new Intent(UserCountInfoActivity.this,BookDetailViewActivity.class)
                        .putExtra("bookid",datas.get(vh.getLayoutPosition()).toString()));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });


        // Loads the first page as soon as the list is set up.
        startSearchAction(0);
    }

    @Override
    public void ShowCountBayList(List<ExCoinBayHistory> messageList) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(messageList.size()>0){
            datas.addAll(messageList);
        }else {
            if(mPullLoadMoreRecyclerView.isRefresh()){
                datas.clear();
            }
        }
        myUserCountInfoAdapter.notifyDataSetChanged();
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
        // Any index of 1 or less becomes 1: 0 gives 1, 1 gives 1, 15 gives 15.
        index = index<=1?1:index;
        bookListPresenter.getCountBayList(index);
    }
}
