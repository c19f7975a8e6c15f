/*
 * Shows the user's coin history in a pull-to-refresh list fed by
 * UserCountPayPresent.getCountPayList. It keeps no page counter: load-more works out the next page
 * from the number of items held, at 20 per page, and refresh always asks for page 1 and sets
 * startRefresh. ShowCountPayList uses that flag, together with the list view's refresh state, to
 * choose between appending and replacing. showErrorMsg clears the flag.
 */
package com.belrivo.book.PageView.User;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivo.book.Adapter.UserAdapter.UserCoinAdapter;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.BookCoupon;
import com.belrivo.book.mvp.bean.CardCoupon;
import com.belrivo.book.mvp.bean.ExCoinHistory;
import com.belrivo.book.mvp.present.UserCountPayPresent;
import com.belrivo.book.util.PageName;
import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐户详情－－账户余额
 */
public class CoinListFragment extends BaseFragment<UserCountPayPresent> implements UserCountPayPresent.UserCountPayListView<UserCountPayPresent>
{

    /**
     * Backs the adapter in place, and its size is the only paging state this fragment keeps.
     */
    private List<ExCoinHistory> portletBookList = new ArrayList<ExCoinHistory>();
    private UserCoinAdapter adapter;

    @BindView(R.id.user_coin_list_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    @BindView(R.id.user_coin_desc_img)
    ImageView helpBt;

    /**
     * Set between a refresh request and its reply or error. It tells ShowCountPayList to replace
     * the list instead of appending to it.
     */
    boolean startRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_coin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    @Override
    public UserCountPayPresent newP() {
        return new UserCountPayPresent();
    }

    @Override
    public void showErrorMsg(String errMsg) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        startRefresh = false;
        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShowCardPayList(int result, int message, List<CardCoupon> cardCouponList) {

    }

    @Override
    public void ShowCountPayList(int result, int message, List<ExCoinHistory> coinHistories) {
        // The refresh state is read before setPullLoadMoreCompleted is called on the next line.
        boolean wasRefreshing = mPullLoadMoreRecyclerView.isRefresh();
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // With no refresh pending, results are appended, as for the first load and for load-more.
        // With a refresh pending, the flag is cleared, and the list is replaced only if the view
        // still reported refreshing. Otherwise nothing is added.
        if(startRefresh == false){
            this.portletBookList.addAll(coinHistories);
        }else {
            startRefresh = false;
            if(wasRefreshing == true){
                this.portletBookList.clear();
                this.portletBookList.addAll(coinHistories);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ShowCouponPayList(int result, int message, List<BookCoupon> couponList) {

    }


    public void init(){
        adapter = new UserCoinAdapter(this.portletBookList,getActivity());
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        // The first load goes through the load-more path. An empty list gives 0/20 + 1 = page 1.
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

        helpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coin help page by its key string.
                UiKitUtil.startWebActivity(context,"UserCoinHelp");
            }
        });
    }

    /**
     * 请求加载更多数据
     */
    private void startSearchAction(){
        // The next page comes from the item count, taking 20 items per page (the request's page
        // size). For example, 20 items gives 20/20 + 1 = 2; 25 items means the last page was short,
        // so there is nothing more to ask for.
        if(portletBookList.size() % 20 != 0){
            // A partial last page ends paging: the spinner is stopped and no request is sent. With
            // exactly 40 items, by contrast, load-more asks for page 3.
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            return;
        }
        int pageNo = portletBookList.size()/20 + 1 ;
        getP().getCountPayList(pageNo);
    }

    private void startSearchActionstart(){
        // The flag is set before the page-1 request so the reply replaces the list instead of
        // being appended to it.
        startRefresh = true;
        getP().getCountPayList(1);
    }

    @Override
    public String getPageName() {
        return PageName.ACCOUNT_COIN.getValue();
    }
}
