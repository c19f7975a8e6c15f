package com.belrivo.book.PageView.BookView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivo.book.Adapter.BookAdapter.BookBayNewChapterAdapter;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ChapterPayItem;
import com.belrivo.book.mvp.present.BookChapterBayListPresent;
import com.belrivo.book.net.entity.response.book.QueryBookChapterPayItemResponse;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.net.exception.NetError;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.galsanex.main.R;

/**
 * Screen for picking one chapter purchase option for a book, starting at a given chapter, and
 * buying it with coupons and coins (or recharging first when they fall short).
 */
public class BookChapterBayListActivity extends BaseActivity<BookChapterBayListPresent> {

    @BindView(R.id.book_chapter_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.start_chapter_name)
    TextView bayNameView;
    @BindView(R.id.book_p_number)
    TextView bookPNumView;
    @BindView(R.id.coin_number)
    TextView coinNumber;
    @BindView(R.id.bay_all_chapter)
    TextView bayAllChapter;
    @BindView(R.id.bay_show_view)
    LinearLayout parentView;
    /**
     * Book coupon amount plus user amount from the last response. An option's real fee is checked
     * against it to choose between recharge and purchase.
     */
    int totalUserCoin = 0;
    private String bookId;
    private String chapterid;
    private String chaptername;
    BookBayNewChapterAdapter myChapterNewListAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The book id, starting chapter id and chapter name come from
        // UiKitUtil.startBookChapterBayListActivity.
        bookId = getIntent().getStringExtra("bookid");
        chapterid = getIntent().getStringExtra("chapterId");
        chaptername = getIntent().getStringExtra("chapterName");
        bayNameView.setText("开始章节：" + chaptername);
        // Two-column grid with pull refresh and load more both off, so only the presenter's
        // callbacks change the list.
        mPullLoadMoreRecyclerView.setGridLayout(2);
        myChapterNewListAdapter = new BookBayNewChapterAdapter();
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.setAdapter(myChapterNewListAdapter);
        myChapterNewListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Single selection. The button reads recharge when the combined balance is below the
            // item's real fee, otherwise confirm. Example: coupons 30 + coins 50 = 80 against a
            // fee of 100 gives recharge.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                myChapterNewListAdapter.setChoicePosition(position);
                showNowInfo();
            }
        });
        // Loads balances and purchase options starting from the given chapter id.
        getP().getMoreChapter(bookId, chapterid);
    }


    private void showNowInfo() {
        ChapterPayItem myLive = myChapterNewListAdapter.getChoiceItem();
        if (myLive == null) {
            return;
        }
        if (totalUserCoin < myLive.getRealFee()) {
            bayAllChapter.setText("充值铜板");
        } else {
            bayAllChapter.setText("确认购买");
        }
    }


    @OnClick({R.id.btq_icon, R.id.bay_all_chapter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btq_icon:
                finish();
                break;
            case R.id.bay_all_chapter:
                // Null means nothing has been chosen yet, so a toast asks for a choice.
                ChapterPayItem item = myChapterNewListAdapter.getChoiceItem();
                if (item != null) {
                    // Same balance check as the item click, done again because the balance can
                    // change after selection.
                    if (totalUserCoin < item.getRealFee()) {
                        // Request code 10011. onActivityResult reloads whatever the code or
                        // result.
                        UiKitUtil.startReChargeActivity(this, 10011);
                    } else {
                        getP().bayMoreChapter(bookId, chapterid, item.getId());
                    }
                } else {
                    ToastUtils.show(this, "请选择购买章节");
                }
                break;
        }
    }

    public void onSuccessCountBayListByBew(QueryBookChapterPayItemResponse.Body info) {
        // Both amounts are ints. Their sum drives the fee checks above.
        totalUserCoin = info.bookCouponAmount + info.userAmount;
        bookPNumView.setText(info.bookCouponAmount + "");
        coinNumber.setText(info.userAmount + "");
        // The choice is kept across a reload, e.g. after a recharge.
        myChapterNewListAdapter.setNewData(myChapterNewListAdapter.getChoicePosition(), info.orderList);
        showNowInfo();
    }

    public void onFailureCountBayListMsg(NetError error) {
        ToastUtils.show(this, error.getMessage());
    }

    public void onFailureBayMsg(NetError error) {
        ToastUtils.show(this, error.getMessage());
    }

    public void onBaySuccess() {
        ToastUtils.show(this, "购买成功...");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Refetches balances and options after returning from recharge, whatever the request or result
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getP().getMoreChapter(bookId, chapterid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bay_chapter;
    }

    @Override
    public BookChapterBayListPresent newP() {
        return new BookChapterBayListPresent();
    }
}
