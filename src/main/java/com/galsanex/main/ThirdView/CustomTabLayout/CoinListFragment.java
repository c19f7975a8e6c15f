/*
 * Shows the user's coin history as a paged list in a pull-to-refresh, load-more view. init builds
 * an adapter over portletBookList, creates the presenter and requests the first page. A pull to
 * refresh asks for page 1 and sets startR, while load-more works out the next page number from the
 * list size. The presenter answers through ShowCountPayList or showErrorMsg, and both end the pull
 * indicator. startR then decides whether the answer replaces the list or extends it.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsanex.main.Adapter.BookAdapter.UserCoinAdapter;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.BookCoupon;
import com.galsanex.main.mvp.bean.ExCoinHistory;
import com.galsanex.main.mvp.presenter.Impl.UserCountPayPresenterImpl;
import com.galsanex.main.mvp.view.UserCountPayListView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CoinListFragment  extends BaseFragment implements UserCountPayListView {

    @Bind(R.id.channelRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private UserCoinAdapter adapter;
    private LinearLayout mFragmentView;
    /**
     * Handed to the adapter in init and then edited in place, with notifyDataSetChanged after each
     * change; its size also sets the requested page number.
     */
    private List<ExCoinHistory> portletBookList = new ArrayList<>();
    /**
     * True from a refresh request until its result or an error arrives.
     */
    boolean  startR=false;



    private UserCountPayPresenterImpl myPortailPagePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and bound only once; later calls reuse the cached view.
        if (mFragmentView == null) {
            mFragmentView = (LinearLayout) inflater.inflate(R.layout.fragment_user_coin, container, false);
            ButterKnife.bind(this, mFragmentView);
            init();
        }

        // A view can have only one parent, so it is detached from its previous container before
        // being returned again.
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }


    @Override
    protected void lazyLoad() {



    }


    @Override
    public void ShowCountPayList(List<ExCoinHistory> messageList) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
         // startR is unset for load-more; a page holds 20 items (the request's pageSize), so the
         // result replaces any partial last page and is appended.
         if(!startR){
             // For example, with 45 items the cut starts at 40, dropping the five items of page 3
             // before the re-fetched page 3 is appended; with 40 items nothing is removed.
             portletBookList.subList(portletBookList.size() / 20 * 20, portletBookList.size()).clear();
             portletBookList.addAll(messageList);
         }else {
             startR=false;
            // A refresh result always replaces the list.
            {
                portletBookList.clear();
                portletBookList.addAll(messageList);
            }


         }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ShowCouponPayList(List<BookCoupon> messageList) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Clearing the flag makes the next result count as load-more.
        startR = false;
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    public void init() {
        adapter = new UserCoinAdapter(portletBookList, getActivity());

        mPullLoadMoreRecyclerView.setLinearLayout();

        mPullLoadMoreRecyclerView.setAdapter(adapter);
        myPortailPagePresenter = new UserCountPayPresenterImpl(this);

        // The list is still empty here, so this requests page 1.
        startSearchAction();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                startSearchActionstart();
            }

            @Override
            public void onLoadMore() {
                startSearchAction();
            }
        });

    }

        private void startSearchAction() {
        // A page holds 20 items (the request's pageSize). For example, 25 loaded items requests
        // page 25/20+1 = 2.
        myPortailPagePresenter.getCountPayList((portletBookList.size() / 20 + 1));
        }

    private void startSearchActionstart() {
        startR=true;
        myPortailPagePresenter.getCountPayList(1);
        }






}
