/*
 * Shows the books of one parent category as a paged list, with a row of sub-category tags and a
 * row of status tags above it. The channel id and parent id come from the launching intent, and
 * initData asks the presenter for the sub-categories. showCategoryChannelList builds the tag rows
 * and starts the first book load. Every tag click, error retry or refresh goes through
 * resetRefresh, which sets mPageNo to 1 and requests that page with the current filters. Results
 * land in showCategoryBookList or showErrorMsg, which both treat mPageNo == 1 as a fresh load
 * rather than an appended page.
 */
package com.belrivo.book.PageView.bookstack;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivo.book.Adapter.BookAdapter.BookListCommonAdapter;
import com.belrivo.book.Adapter.StackCategoryAdapter;
import com.belrivo.book.Adapter.StackStatusAdapter;
import com.belrivo.book.banner.UURecycleAdViewLoader;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.mvp.bean.SonCategory;
import com.belrivo.book.mvp.present.BookStackDetailPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一分类的二级分类详情
 */
public class BookStackDetailActivity extends BaseActivity<BookStackDetailPresent> {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.stack_detail_bg)
    FrameLayout mStackDetailBg;
    @BindView(R.id.back_icon)
    ImageView mBackIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.indicator_ll)
    FrameLayout mIndicatorLl;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.stack_detail_category_ll)
    LinearLayout mStackDetailCategoryLl;
    @BindView(R.id.category_flowlayout)
    TagFlowLayout mCategoryTagFlowLayout;
    @BindView(R.id.status_flowlayout)
    TagFlowLayout mStatusTagFlowLayout;
    private int mCurrChannelId = -1;
    private int mParentCategoryId = -1;
    /**
     * -1 equals the id of the first tag built in updateStackCategoryView, so the first request
     * uses the same value as picking that tag.
     */
    private int mCurrCategoryId = -1;
    /**
     * Null until a status tag is clicked, then the "key" value of that tag; it matches the null
     * initial selection of the status adapter.
     */
    private String mCurrBookStatus;
    BookListCommonAdapter<PortletBook> mInfoAdapter;
    CustomXStateController mXStateController;
    private final static String CHANNEL_ID = "CHANNEL_ID", CATEGORY_ID = "CATEGORY_ID", CATEGORY_NAME = "CATEGORY_NAME";
    private UURecycleAdViewLoader recycleAdViewLoader = new UURecycleAdViewLoader();
    /**
     * Next page to request: set to 1 by resetRefresh and raised by one in showCategoryBookList on
     * every response, so after page one arrives it is 2 and onLoadMore asks for page 2.
     */
    private int mPageNo = 1;

    /**
     * @param fContext
     * @param channelId 渠道ID
     * @param sortId 父分类ID
     * @param title
     */
    public static void startActivity(Context fContext, int channelId, int sortId, String title) {
        // Packs the channel id, parent category id and title as extras, which are read back in
        // onCreate and bindUI; the launch itself goes through UiKitUtil.
        Intent intent = new Intent(fContext, BookStackDetailActivity.class).putExtra(CHANNEL_ID, channelId)
                .putExtra(CATEGORY_ID, sortId).putExtra(CATEGORY_NAME,title);
        UiKitUtil.startShareFloatActivity(fContext,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras leave -1, and these fields are filled before super.onCreate runs.
        mCurrChannelId = intent.getIntExtra(CHANNEL_ID, -1);
        mParentCategoryId = intent.getIntExtra(CATEGORY_ID, -1);

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stack_layout;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        mTvTitle.setText(getIntent().getStringExtra(CATEGORY_NAME));

        // Because initSystemBarTint makes the status bar transparent, the title bar gets a top
        // margin equal to the status-bar height on KitKat and later.
        int statusHeight = StatusBarUtil.getStatusBarHeight(context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Toolbar.LayoutParams titleLayoutParams = (Toolbar.LayoutParams) mIndicatorLl.getLayoutParams();
            titleLayoutParams.topMargin = statusHeight;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mStackDetailCategoryLl.getLayoutParams();
        // The filter panel sits below both bars: for example, a 63 px status bar plus a 147 px
        // actionBarSize gives a 210 px top margin.
        layoutParams.topMargin = statusHeight + (int) getResources().getDimension(R.dimen.actionBarSize);
        setCollapsingToolbar();

        // The state controller gets a blank View as its content and is used as the adapter's empty
        // view. Its 60 dp top margin offsets the loading, empty and error states inside the list.
        mXStateController = new CustomXStateController(this);
        mXStateController.initXStateController();
        mXStateController.contentView(new View(this));
        RecyclerView.LayoutParams mLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        mLayoutParams.topMargin = ScreenUtils.dpToPxInt(60);
        mXStateController.setLayoutParams(mLayoutParams);

        mRecyclerView.setLinearLayout();
        // Pull refresh and load-more both start disabled; showCategoryBookList enables load-more
        // only after a page that was not empty.
        mRecyclerView.setPullRefreshEnable(false);
        mRecyclerView.setPushRefreshEnable(false);
        mInfoAdapter = new BookListCommonAdapter<>(true);
        mRecyclerView.setAdapter(mInfoAdapter);
        mInfoAdapter.setEmptyView(mXStateController);

        mInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入书籍详情
                PortletBook book = mInfoAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context,book.getBookid());
            }
        });
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the category request is sent here; the first book request follows once
        // showCategoryChannelList runs.
        getP().getCategoryList("" + mParentCategoryId);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 without switching to the loading view.
                resetRefresh(false);
            }

            @Override
            public void onLoadMore() {
                // mPageNo already points one past the last page received, so this fetches the next
                // page with the same filters.
                getP().getCategoryBookList(mCurrChannelId, mCurrCategoryId, mParentCategoryId, mCurrBookStatus,mPageNo);
            }
        });

        mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The ad loader's refresh step runs only when scrolling stops, while its load step
                // runs on every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recycleAdViewLoader.refreshBannerView(context, recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recycleAdViewLoader.loadBannerView(context, recyclerView);
            }
        });

        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view shows the loading view and restarts at page 1.
                resetRefresh(true);
            }
        });
    }

    /**
     * Every fresh load goes through here, so mPageNo is always 1 when the request leaves, and the
     * response is treated as a replacement.
     */
    private void resetRefresh(boolean mShowLoadingView) {
        if (mShowLoadingView) {
            mXStateController.showLoadingView();
        }
        mPageNo = 1;
        getP().getCategoryBookList(mCurrChannelId, mCurrCategoryId, mParentCategoryId, mCurrBookStatus, mPageNo);
    }

    @Override
    public BookStackDetailPresent newP() {
        return new BookStackDetailPresent();
    }

    @Override
    public String getPageName() {
        return PageName.STACK_CATEGORY_LIST.getValue();
    }

    /**
     * Only the sons of the first returned category become tags. A null or empty list leaves the
     * tag rows unbuilt, but the first book page is requested in every case.
     */
    public void showCategoryChannelList(List<SonCategory> categoryList) {
        if(categoryList != null && !categoryList.isEmpty()) {
            updateStackCategoryView(categoryList.get(0).getSons());
        }
        resetRefresh(true);
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
        StatusBarUtil.setStatusBarMode(this, false);
    }

    public void updateStackCategoryView(List<SonCategory> categoryList) {
        List<SonCategory> items = new ArrayList<>();
        // This extra leading tag has id -1, the initial value of mCurrCategoryId, so it starts
        // selected and clicking it puts the category filter back to -1.
        SonCategory category = new SonCategory();
        category.setId(-1);
        category.setCname("\u5168\u90e8");
        items.add(category);

        if(categoryList != null && !categoryList.isEmpty()) {
            items.addAll(categoryList);
        }

        int dp2px = ScreenUtils.dpToPxInt(2);
        int dp10px = ScreenUtils.dpToPxInt(10);
        final StackCategoryAdapter cateAdapter = new StackCategoryAdapter(items, dp2px, 0, dp2px, dp10px);
        mCategoryTagFlowLayout.setAdapter(cateAdapter);
        // Selection is keyed by category id, not by position; -1 marks the leading tag.
        cateAdapter.setSelected(-1);
        mCategoryTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping position 0 gives id -1; any tap re-selects by id, stores the id as the
                // filter and reloads from page 1 with the loading view.
                int selectCategoryId = cateAdapter.getItem(position).getId();
                cateAdapter.setSelected(selectCategoryId);
                mCurrCategoryId = selectCategoryId;
                resetRefresh(true);
                return false;
            }
        });

        List<ContentValues> statusList = StackStatusAdapter.getStatusList();
        final StackStatusAdapter statusAdapter = new StackStatusAdapter(statusList, dp2px, 0, dp2px, dp10px);
        mStatusTagFlowLayout.setAdapter(statusAdapter);
        // Null selection matches the null initial mCurrBookStatus.
        statusAdapter.setSelected(null);
        mStatusTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The status filter sent to the presenter is the "key" string of the tapped entry.
                String selectKey = statusAdapter.getItem(position).getAsString("key");
                statusAdapter.setSelected(selectKey);
                mCurrBookStatus = selectKey;
                resetRefresh(true);
                return false;
            }
        });
    }

    /**
     * Decides between a fresh load and an appended page from mPageNo before raising it. Example:
     * after resetRefresh, mPageNo is 1, so an empty result shows the empty view and disables
     * load-more. A 10-item result instead replaces the rows, enables load-more and leaves mPageNo
     * at 2. A later empty page keeps the rows and turns load-more off.
     */
    public void showCategoryBookList(int channelId, int categoryId, List<PortletBook> list) {
        boolean isRefresh = mPageNo == 1;
        boolean isEmptyList = list==null || list.isEmpty();
        boolean canPush = !isEmptyList;
        mPageNo++;

        if (isRefresh) {
            if(isEmptyList) {
                mXStateController.showEmptyView();
            } else {
                mXStateController.showContentView();
            }
            mInfoAdapter.setNewData(list);
            mRecyclerView.setPullLoadMoreCompleted();
            mRecyclerView.setPushRefreshEnable(canPush);
        } else {
            // Appended pages always keep the content view, even when the page is empty.
            mXStateController.showContentView();
            if(!isEmptyList) {
                mInfoAdapter.addData(list);
            }
            mRecyclerView.setPullLoadMoreCompleted();
            mRecyclerView.setPushRefreshEnable(canPush);
        }

    }

    /**
     * Only status 2001 changes the list state. On page one it shows the error view, whose click
     * runs resetRefresh(true); on later pages it keeps the rows and shows a toast. Status 2002
     * only toasts, and any other status is ignored. mPageNo is not raised, so the next load-more
     * asks for the same page again.
     */
    public void showErrorMsg(int errStatus, String errMsg) {
        if(errStatus == 2001) {
            boolean isRefresh = mPageNo == 1;

            if(isRefresh) {
                mXStateController.showErrorView(getString(R.string.data_error),null);
                mRecyclerView.setPullLoadMoreCompleted();
            } else {
                mXStateController.showContentView();
                mRecyclerView.setPullLoadMoreCompleted();
                showToast(getString(R.string.data_error));
            }
        } else if(errStatus == 2002){
            showToast(getString(R.string.data_error));
        }
    }

    private void setCollapsingToolbar() {
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar offset: 0 when fully expanded and growing more negative as it
                // collapses. Example, with a 500 px scroll range and a 150 px toolbar: at |i| of
                // 500 the toolbar turns white. From 350 to 499 it gets the dark back icon, dark
                // title, light background and dark status icons. From 0 to 150 it becomes
                // transparent with a white icon and title. Between 151 and 349 nothing is set, so
                // the last style stays.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange() - mToolbar.getHeight()) {
                    mBackIcon.setImageResource(R.mipmap.back_icon);
                    mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_de_black));
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
                    StatusBarUtil.setStatusBarMode(context, true);
                } else if (Math.abs(i) <= mToolbar.getHeight()) {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    mBackIcon.setImageResource(R.mipmap.back_icon_w);
                    mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                    StatusBarUtil.setStatusBarMode(context, false);
                }

            }
        });
    }

}
