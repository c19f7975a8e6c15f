package com.galsanex.main.PageView.BookView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.BookAdapter.BookBayChapterAdapter;
import com.galsanex.main.Adapter.BookAdapter.BookBayNewChapterAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.PageView.ReChargeActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.mvp.bean.AccountInfo;
import com.galsanex.main.mvp.bean.BookMixAToc;
import com.galsanex.main.mvp.bean.ChapterCollection;
import com.galsanex.main.mvp.bean.ChapterPayItem;
import com.galsanex.main.mvp.bean.Recommend;
import com.galsanex.main.mvp.bean.list.QueryBookChapterPayItemResponse;
import com.galsanex.main.mvp.model.BookChapterBayListModel;
import com.galsanex.main.mvp.model.Impl.BookChapterBayListModelImpl;
import com.galsanex.main.mvp.presenter.BookReadPresenter;
import com.galsanex.main.mvp.presenter.Impl.BookReadPresenterImpl;
import com.galsanex.main.mvp.view.BookReadView;
import com.galsanex.main.util.ToastUtils;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking one chapter purchase option for a book. It receives model results through
 * BookChapterBayListModelImpl's listener and presenter results as a BookReadView.
 */
public class BookChapterBayListActivity extends BaseActivity implements BookReadView, BookChapterBayListModelImpl.BookChapterBayListOnlistener {

    @Bind(R.id.book_chapter_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.start_chapter_name)
    TextView bayNameView;
    @Bind(R.id.book_p_number)
    TextView bookPNumView;
    @Bind(R.id.coin_number)
    TextView coinNumber;
    @Bind(R.id.bay_all_chapter)
    TextView bayAllChapter;
    @Bind(R.id.bay_show_view)
    LinearLayout parentView;
    /**
     * Book coupon amount plus user amount from the last response. An option's real fee is checked
     * against it to choose between recharge and purchase.
     */
    int totalUserCoin = 0;
    AccountInfo mYCountInfo = new AccountInfo();
    /**
     * Filled by onSuccessCountBayListByBew. Each response is appended to what is already here.
     */
    private List<ChapterPayItem> datanewList = new ArrayList<>();
    private Recommend.RecommendBooks recommendBooks;
    private BookReadPresenter mPresenter;
    private String bookId;
    private String chapterid;
    private BookChapterBayListModel myBookChapterBayListModel;
    private String chaptername;
    BookBayChapterAdapter myChapterListAdapter;
    BookBayNewChapterAdapter myChapterNewListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bay_chapter);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this, true);
        // Must run before initView, which writes to the bound text views and list.
        ButterKnife.bind(this);
        mPresenter = new BookReadPresenterImpl(this);
        initView();
    }

    private void initView() {
        // Expects a serialized Recommend.RecommendBooks under "recommendBooksBean". The book id,
        // starting chapter id and chapter name all come from it.
        recommendBooks = (Recommend.RecommendBooks) getIntent().getSerializableExtra("recommendBooksBean");
        bookId = recommendBooks._id;
        chapterid = recommendBooks.lastChapterpayid;
        chaptername = recommendBooks.lastChaptername;
        bayNameView.setText("开始章节：" + chaptername);
        myBookChapterBayListModel = new BookChapterBayListModelImpl(this);
        // Two-column grid with pull refresh and load more both off, so only model callbacks change
        // the list.
        mPullLoadMoreRecyclerView.setGridLayout(2);
        myChapterNewListAdapter = new BookBayNewChapterAdapter(this);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(BookChapterBayListActivity.this));
        mPullLoadMoreRecyclerView.setAdapter(myChapterNewListAdapter);
        myChapterNewListAdapter.setOnItemClickListener(new BookBayNewChapterAdapter.OnItemClickListener() {
            // Single selection: every item is cleared, then the tapped one is set. The button
            // reads recharge when the combined balance is below the item's real fee, otherwise
            // confirm. Example: coupons 30 + coins 50 = 80 against a fee of 100 gives recharge.
            @Override
            public void onItemClickListener(int pos, List<ChapterPayItem> myLiveList) {
                ChapterPayItem myLive = myLiveList.get(pos);
                for (ChapterPayItem item : myLiveList) {
                    item.setChoice(false);
                }
                if (totalUserCoin < myLive.getRealFee()) {
                    bayAllChapter.setText("充值铜板");
                } else {
                    bayAllChapter.setText("确认购买");
                }
                myLive.setChoice(true);
                myChapterNewListAdapter.notifyDataSetChanged();
            }
        });
        // Loads balances and purchase options starting from the last chapter id.
        myBookChapterBayListModel.getMoreChapter(bookId, chapterid);
    }


    private void showNowInfo() {

    }


    @OnClick({R.id.btq_icon, R.id.bay_all_chapter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btq_icon:
                finish();
                break;
            case R.id.bay_all_chapter:
                // getItem() is the selected option. Null means nothing has been chosen yet, so a
                // toast asks for a choice.
                if (myChapterNewListAdapter.getItem() != null) {
                    // Same balance check as the item click, done again because the balance can
                    // change after selection.
                    if (totalUserCoin < myChapterNewListAdapter.getItem().getRealFee()) {
                        Intent startIntent = new Intent(this, ReChargeActivity.class);
                        // Request code 10011. onActivityResult reloads whatever the code or
                        // result.
                        startActivityForResult(startIntent, 10011);
                    } else {
                        // The option id is sent as a string.
                        myBookChapterBayListModel.bayMoreChapter(bookId, chapterid, myChapterNewListAdapter.getItem().getId() + "");
                    }
                } else {
                    ToastUtils.showToast("请选择购买章节");
                }
                break;
        }
    }

    @Override
    public void onSuccessCountBayList(List<ChapterCollection> list) {

    }

    @Override
    public void onSuccessCountBayListByBew(QueryBookChapterPayItemResponse info) {
        // Both amounts are ints. Their sum drives the fee checks above.
        totalUserCoin = info.body.bookCouponAmount + info.body.userAmount;
        bookPNumView.setText(info.body.bookCouponAmount + "");
        coinNumber.setText(info.body.userAmount + "");
        datanewList.addAll(info.body.orderList);
        myChapterNewListAdapter.notifyAdapter(datanewList, false);
    }

    @Override
    public void onFailureMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onBaySuccess(List<Integer> chapterId) {
        ToastUtils.showToast("购买成功...");
        finish();
    }

    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> list) {

    }

    @Override
    public void onSuccessChapterContent(String chapterDate, int chapterNumber) {

    }

    @Override
    public void onSuccessChapterContentCache(String chapterDate, String bookid, String chapterid, int chapterNumber) {

    }

    @Override
    public void showUserCount(AccountInfo accountInfo) {

    }

    @Override
    public void onSuccessChapterNeedBayContent(String chapterDate, int chapterNumber, int fee) {

    }

    @Override
    public void onSuccessBay(List<Integer> chapter) {
        ToastUtils.showToast("购买成功...");
        finish();
    }

    @Override
    public void showAddSuccess() {

    }

    @Override
    public void showFirstBookToc(List<BookMixAToc.mixToc.Chapters> bookList) {

    }

    @Override
    public void showLastChapter(int chapterid, int chapterorder) {

    }

    /**
     * Refetches balances and options after returning from recharge, whatever the request or result
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        myBookChapterBayListModel.getMoreChapter(bookId, chapterid);
    }
}
