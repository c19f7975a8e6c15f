/*
 * Lists the user's book orders page by page, and tapping an order opens its book's detail page. A
 * refresh resets to page 1, and load-more asks for the current mPageNo. ShowBookOrderList receives
 * each page, treats page 1 as a replacement, advances the page and reports more only when the page
 * had items. Errors show a fixed data-error string, marked as a first-page error while mPageNo is
 * still 1.
 */
package com.belrivo.book.PageView.User;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.UserAdapter.UserOrderAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.BookOrderList;
import com.belrivo.book.mvp.present.UserOrderPresent;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.galsanex.main.R;

import java.util.List;

/*
 * 功  能： 用户订单
 */
public class UserOrderActivity extends ListActivity<BookOrderList, UserOrderPresent> {

    /**
     * Next page to request. It returns to 1 on refresh and goes up by one on every delivered page,
     * empty pages included.
     */
    private int mPageNo = 1;
    @Override
    public void initView() {
        super.initView();
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item comes from the adapter by the touched position, and its book id selects
                // the detail page.
                BookOrderList info = mInfoAdapter.getItem(i);
                UiKitUtil.startBookDetailActivity(context, info.getBookid());
            }
        });
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;
        getP().getUserOrderList(mPageNo);
    }

    @Override
    public void requestLoadMore() {
        // Unlike refresh, the page number is not reset, so the request follows on from the last
        // page delivered.
        getP().getUserOrderList(mPageNo);
    }

    public void ShowBookOrderList(int total, int status, List<BookOrderList> orderlists) {
        // For example, a first page of 10 orders replaces the list and sets mPageNo to 2. An empty
        // later page reports no more and still advances the page.
        boolean isRefresh = mPageNo == 1;
        boolean hasMore = (orderlists != null && !orderlists.isEmpty());
        mPageNo++;
        resetList(isRefresh, hasMore, orderlists);
    }

    public void showErrorMsg(String errormsg) {
        // The first argument tells onError whether the failure happened on the first page.
        onError((mPageNo == 1), getString(R.string.data_error));
    }

    @Override
    public BaseQuickAdapter<BookOrderList, BaseViewHolder> getBaseAdapter() {
        return new UserOrderAdapter();
    }

    @Override
    public UserOrderPresent newP() {
        return new UserOrderPresent();
    }

    @Override
    public String getPageName() {
        return null;
    }
}
