/*
 * Shows a paged list of ExCoinBayHistory records in the activity_message layout. initData calls
 * initView, which sets up the list, its listeners and the adapter, then requests the first page.
 * Each reply reaches ShowCountBayList, which changes the shared datas list and refreshes the
 * adapter. A failure reaches showErrorMsg, which only ends the loading state. The back icon closes
 * the screen.
 */
package com.galsanex.main.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.mvp.bean.ExCoinBayHistory;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.user.QueryExCoinHistResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.galsanex.main.Adapter.BookAdapter.UserCountInfoAdapter;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserCountInfoActivity extends BaseActivity {

    private UserCountInfoAdapter myUserCountInfoAdapter;
    @BindView(R.id.channelpullLoadMoreRecyclerView) PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.title_text) TextView titleText;

    /**
     * The adapter gets this same list object, so changing it and then calling notifyDataSetChanged
     * updates the screen. The field must not be reassigned.
     */
    private List<ExCoinBayHistory> datas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public Object newP() {
        return null;
    }

    private void initView(){
        mPullLoadMoreRecyclerView.setLinearLayout();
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
                // The offset is the number of rows already loaded. For example, 20 loaded rows
                // give startSearchAction(20).
                startSearchAction(datas.size());
            }
        }

        );
        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes datas directly, which works because the adapter is
                // backed by that same list.
                startActivity(new Intent(UserCountInfoActivity.this,BookDetailViewActivity.class)
                        .putExtra("bookid",datas.get(vh.getLayoutPosition()).toString()));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });


        startSearchAction(0);
    }

    public void ShowCountBayList(List<ExCoinBayHistory> messageList) {
        // Ends the loading state before the result is examined, so it finishes whether or not the
        // page had rows.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // A non-empty page is appended. An empty page clears rows only during a refresh, so an
        // empty load-more keeps what is already shown.
        if(messageList.size()>0){
            datas.addAll(messageList);
        }else {
            if(mPullLoadMoreRecyclerView.isRefresh()){
                datas.clear();
            }
        }
        myUserCountInfoAdapter.notifyDataSetChanged();
    }

    public void showErrorMsg(String msg) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @OnClick({R.id.btq_icon})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.btq_icon:
                // The back icon simply finishes the activity.
                finish();
                break;
        }
    }

    private void startSearchAction(int index) {
        // Clamps the index to at least 1. For example, 0 becomes 1, 1 stays 1 and 20 stays 20, so
        // the first load and a refresh both ask for 1.
        index = index<=1?1:index;
        ApiMangerClient.QueryExCoinHistRequest(index)
                .compose(XApi.<DataResponse<QueryExCoinHistResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryExCoinHistResponse.Body>>getScheduler())
                .compose(this.<DataResponse<QueryExCoinHistResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryExCoinHistResponse.Body>>() {
                    @Override
                    protected void onFailure(NetError error) {
                        // The error text is passed along, but showErrorMsg only ends the loading
                        // state.
                        showErrorMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryExCoinHistResponse.Body> response) {
                        // A missing body or list becomes an empty list, so ShowCountBayList can
                        // call size() without a null check.
                        ShowCountBayList(response.body == null || response.body.list == null
                                ? new ArrayList<ExCoinBayHistory>() : response.body.list);
                    }
                });
    }
}
