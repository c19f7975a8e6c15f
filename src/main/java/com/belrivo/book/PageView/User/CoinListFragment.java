package com.belrivo.book.PageView.User;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
     * The adapter shares this list, so it is only ever mutated in place.
     */
    private List<ExCoinHistory> portletBookList = new ArrayList<ExCoinHistory>();
    private UserCoinAdapter adapter;

    @BindView(R.id.user_coin_list_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    @BindView(R.id.user_coin_desc_img)
    ImageView helpBt;

    /**
     * Set when a pull-to-refresh request goes out. It tells ShowCountPayList that the next result
     * is page 1.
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

    }

    @Override
    public void ShowCardPayList(int result, int message, List<CardCoupon> cardCouponList) {

    }

    @Override
    public void ShowCountPayList(int result, int message, List<ExCoinHistory> coinHistories) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // With no refresh pending, the result counts as the next page and is appended.
        if(startRefresh == false){
            this.portletBookList.addAll(coinHistories);
        }else {
            startRefresh = false;
            // If the view has stopped refreshing, the page-1 result is dropped and the list stays
            // as it was. The flag is cleared either way.
            if(mPullLoadMoreRecyclerView.isRefresh() == true){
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
        // The first load goes through the load-more path. An empty list gives 0/10 + 1 = page 1.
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
                UiKitUtil.startWebActivity(context,"UserCoinHelp");
            }
        });
    }

    /**
     * 请求加载更多数据
     */
    private void startSearchAction(){
        // The next page comes from the item count, taking 10 items per page. For example, 20 items
        // gives 20/10 + 1 = 3, and 25 items also gives 3.
        int pageNo = portletBookList.size()/10 + 1 ;
        getP().getCountPayList(pageNo);
    }

    private void startSearchActionstart(){
        startRefresh = true;
        getP().getCountPayList(1);
    }

    @Override
    public String getPageName() {
        return PageName.ACCOUNT_COIN.getValue();
    }
}
