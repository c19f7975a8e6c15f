/*
 * Pages through the books of one portlet group passed as a serialized extra in the launch intent
 * and shows them in a grid. requestRefresh and requestLoadMore ask the presenter for page mPageNo
 * of the group's id, and showPortalDetail takes each reply, advances mPageNo and passes the books
 * to resetList. Both request methods do nothing when no group came with the intent; tapping a row
 * opens that book's detail page.
 */
package com.belrivo.book.PageView.BookView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookListCommonAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.mvp.bean.PortletGroup;
import com.belrivo.book.mvp.present.BoutqueMorePresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.galsanex.main.R;

import java.util.List;

public class BoutqueMoreActivity extends ListActivity<PortletBook, BoutqueMorePresent> {
    /**
     * Read from the intent in initView; it stays null when the extra is missing, which makes both
     * request methods return without asking the presenter.
     */
    private PortletGroup myPageChannel;

    private int mPageNo = 1;

    public static void startActivity(Context context, PortletGroup pageChannel) {
        Intent intent = new Intent(context, BoutqueMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("choiceness", pageChannel);
        intent.putExtras(bundle);
        UiKitUtil.startShareFloatActivity(context, intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public BoutqueMorePresent newP() {
        return new BoutqueMorePresent();
    }

    @Override
    public void initView() {
        super.initView();

        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));

        myPageChannel = (PortletGroup) getIntent().getSerializableExtra("choiceness");
        // The title is set only when the group exists and has a non-empty name.
        if (myPageChannel != null && !TextUtils.isEmpty(myPageChannel.getName())) {
            this.setTitle(myPageChannel.getName());
        }
    }

    @Override
    public void requestRefresh() {
        if (myPageChannel == null) {
            return;
        }
        mPageNo = 1;
        // The group id comes first and the page number second in this call.
        getP().QueryPortletDetail(myPageChannel.getId(), mPageNo);
    }

    @Override
    public void requestLoadMore() {
        if (myPageChannel == null) {
            return;
        }
        getP().QueryPortletDetail(myPageChannel.getId(), mPageNo);
    }

    public void showPortalDetail(int pageTotal, int pageLength, List<PortletBook> portalDetail) {
        boolean isFirstPage = (mPageNo == 1);
        // Example: with pageLength 2, the first reply gives isFirstPage true and hasNextPage true,
        // the second gives false and false, and mPageNo ends at 3; pageTotal is not read.
        boolean hasNextPage = (mPageNo < pageLength);
        mPageNo++;

        resetList(isFirstPage, hasNextPage, portalDetail);
    }

    /**
     * The passed error text is not shown; the user always sees the same data-error string, and
     * mPageNo stays put so the same page is asked again.
     */
    public void showErrorMsg(String error) {
        boolean isFirstPage = (mPageNo == 1);
        onError(isFirstPage, getString(R.string.data_error));
    }

    @Override
    public BaseQuickAdapter<PortletBook, BaseViewHolder> getBaseAdapter() {
        BookListCommonAdapter adapter = new BookListCommonAdapter(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PortletBook book = mInfoAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context, book.getBookid());
            }
        });
        return adapter;
    }

    @Override
    public String getPageName() {
        return PageName.CHOICENESS_CATEGORY_LIST.getValue();
    }



}
