/*
 * Shows a paged list of the user's books with their automatic-purchase setting, and lets the
 * switch on each row change it. The ListActivity base calls requestRefresh and requestLoadMore,
 * and AutoPayPresent fetches pages and answers through onAutoPayBookList or
 * autoPayBookListFailureMsg. A switch tap goes to the presenter, which answers through
 * onSetAutoPay or setAutoPayFailureMsg. mPageNo is the page the next request will ask for, and it
 * only moves forward after a successful page.
 */
package com.belrivo.book.PageView.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookAutoPayAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.AutoPayBookInfo;
import com.belrivo.book.mvp.present.AutoPayPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

public class AutoPayActivity extends ListActivity<AutoPayBookInfo, AutoPayPresent> {

    /**
     * 当前页
     */
    private int               mPageNo = 1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AutoPayActivity.class);
        // The intent is started through UiKitUtil.startShareFloatActivity rather than a plain
        // context.startActivity.
        UiKitUtil.startShareFloatActivity(context, intent);
    }

    @Override
    public void initView() {
        super.initView();
        setNavigationIcon(R.drawable.back_pay);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Only taps on the switch_button child view do anything. The row's current autoPay value
        // and its position go to the presenter, so the answer can update that same row.
        mInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AutoPayBookInfo info = mInfoAdapter.getItem(position);
                if (view.getId() == R.id.switch_button) { // 设置自动购买
                    getP().setAutoPay(info.getBookId(), info.getAutoPay(), position);
                }
            }
        });
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;
        getP().getAutoPayList(mPageNo);
    }

    @Override
    public void requestLoadMore() {
        // Load-more reuses mPageNo as the last success left it. A failed page is therefore asked
        // for again on the next load-more.
        getP().getAutoPayList(mPageNo);
    }

    public void onAutoPayBookList(List<AutoPayBookInfo> bookList) {
        // Both checks read mPageNo before it is incremented. After page 1 arrives, isFirstPage is
        // true and mPageNo becomes 2 for the next load-more. A null or empty list still moves the
        // counter on, with hasData false.
        boolean isFirstPage = mPageNo == 1;
        boolean hasData = bookList != null && !bookList.isEmpty();
        mPageNo++;
        resetList(isFirstPage, hasData, bookList);
    }

    public void autoPayBookListFailureMsg(NetError error) {
        // A failure leaves mPageNo unchanged, and the first argument tells the base whether the
        // page that failed was the first one.
        onError(mPageNo == 1, getString(R.string.data_error));
    }

    public void onSetAutoPay(String autoPay, int position) {
        // A negative position skips the update. Otherwise the row takes the value the presenter
        // returned, and only that row is redrawn.
        if (position >= 0) {
            mInfoAdapter.getItem(position).setAutoPay(autoPay);
            mInfoAdapter.notifyItemChanged(position);
        }
    }

    public void setAutoPayFailureMsg(NetError error) {
        showToast("设置自动购买失败");
    }

    @Override
    public BaseQuickAdapter<AutoPayBookInfo, BaseViewHolder> getBaseAdapter() {
        return new BookAutoPayAdapter();
    }

    @Override
    public AutoPayPresent newP() {
        return new AutoPayPresent();
    }

    @Override
    public String getPageName() {
        return PageName.AUTO_PAY.getValue();
    }
}
