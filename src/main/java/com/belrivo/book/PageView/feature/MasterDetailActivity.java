/*
 * Shows one master's detail page: a header filled from the BookMaster passed in the Intent, a
 * paged list of that master's books, a like button, a share dialog, and a toolbar restyled as the
 * app bar collapses. startActivity puts the MASTER_ID and BOOK_MASTER extras, and initData reads
 * them back. initData then builds the list, its header and its state view, and calls resetRefresh
 * to request share data and page 1 from the presenter. Results come back through
 * showBookListByMaster, showBookListByMasterError, likeMaster and likeMasterError. mPageNo is the
 * shared state that decides whether a list result replaces the list or is appended to it.
 */
package com.belrivo.book.PageView.feature;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.BookListAuthorAdapter;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.SharePopBottomDialog;
import com.belrivo.book.mvp.bean.BookMaster;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.mvp.present.MasterDetailPresent;
import com.belrivo.book.net.entity.response.book.QueryBookListByMasterResponse;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.umeng.socialize.UMShareAPI;
import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MasterDetailActivity extends BaseActivity<MasterDetailPresent> {

    /**
     * These Intent extra keys are written by startActivity and read by initData, so both sides
     * must use the same constants.
     */
    private static final String MASTER_ID = "MASTER_ID";
    private static final String BOOK_MASTER = "BOOK_MASTER";
    @BindView(R.id.person_bg)
    ImageView mPersonBg;
    @BindView(R.id.user_profile_image)
    CircleImageView mUserProfileImage;
    @BindView(R.id.contr_value)
    TextView mContrValue;
    @BindView(R.id.master_name)
    TextView mMasterName;
    @BindView(R.id.moods_value)
    TextView mMoodsValue;
    @BindView(R.id.rank_value)
    TextView mRankValue;
    TextView mIntro;
    @BindView(R.id.like_btn)
    ImageView mLikeBtn;
    @BindView(R.id.like_anim)
    ImageView mLikeAnim;
    @BindView(R.id.like_ll)
    RelativeLayout mLikeLl;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.back_icon)
    ImageView mBackIcon;
    @BindView(R.id.share_btn)
    TextView mShareBtn;
    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;


    private BookListAuthorAdapter mBookAdapter;
    String masterId;
    BookMaster mBookMaster;
    CustomXStateController mXStateController;
    /**
     * Page number the next list request asks for; 1 marks a fresh load. resetRefresh resets it to
     * 1, and each successful response adds one, so after page 1 arrives it is 2 and onLoadMore
     * requests page 2.
     */
    int mPageNo = 1;

    /**
     * The BookMaster is read back with getSerializableExtra in initData, and masterId is the key
     * for every presenter request.
     */
    public static void startActivity(Context context, String masterId, BookMaster bookMaster) {
        UiKitUtil.startShareFloatActivity(context, new Intent(context, MasterDetailActivity.class).putExtra
                (MASTER_ID, masterId).putExtra(BOOK_MASTER, bookMaster));
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);


        // From KITKAT on, contentPanel is pushed down by the status bar height so it sits below
        // the transparent status bar. The cast requires contentPanel's layout params to be
        // Toolbar.LayoutParams.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            View contentPanel = rootView.findViewById(R.id.contentPanel);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            Toolbar.LayoutParams params = (Toolbar.LayoutParams) contentPanel.getLayoutParams();
            params.topMargin = statusBarHeight;
        }


        setCollapsingToolbar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        masterId = intent.getStringExtra(MASTER_ID);
        mBookMaster = (BookMaster) intent.getSerializableExtra(BOOK_MASTER);


        // Pull and push are both off at first; load-more is turned on only after a response that
        // contains books.
        mRecyclerView.setLinearLayout();
        mRecyclerView.setPullRefreshEnable(false);
        mRecyclerView.setPushRefreshEnable(false);
        mBookAdapter = new BookListAuthorAdapter();
        mRecyclerView.setAdapter(mBookAdapter);
        // setHeaderAndEmpty(true) keeps the master header shown above the loading, empty or error
        // state.
        mBookAdapter.setHeaderAndEmpty(true);

        // The header is inflated with no parent, and mIntro is taken from it here.
        View view = LayoutInflater.from(this).inflate(R.layout.master_person_header, null);
        mIntro = view.findViewById(R.id.tro);
        mBookAdapter.setHeaderView(view);
        // The state controller is the adapter's empty view and switches between loading, empty,
        // error and content. Its content is a blank View because the real rows come from the
        // adapter; the 60dp top margin sets the state view apart from the header.
        mXStateController = new CustomXStateController(this);
        mXStateController.initXStateController();
        View preView = new View(this);
        mXStateController.contentView(preView);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams
                .MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtils.dpToPxInt(60);
        mXStateController.setLayoutParams(layoutParams);
        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after an error shows loading again and restarts from page 1.
                mXStateController.showLoadingView();
                resetRefresh();
            }
        });
        mBookAdapter.setEmptyView(mXStateController);


        // With no BookMaster extra, the header keeps its layout defaults. A name longer than 12
        // characters is cut for the title, so a 15-character name shows characters 0 to 11; a null
        // name is passed to setText as is.
        if (mBookMaster != null) {
            if (mBookMaster.getAuthorname() != null && mBookMaster.getAuthorname().length() > 12) {

                mToolBarTitle.setText(mBookMaster.getAuthorname().substring(0, 12));
            } else {
                mToolBarTitle.setText(mBookMaster.getAuthorname());
            }

            mMoodsValue.setText(String.valueOf(mBookMaster.getHits()));
            mRankValue.setText(String.valueOf(mBookMaster.getHitsrank()));
            mMasterName.setText(mBookMaster.getAuthorname());
            mIntro.setText(mBookMaster.getIntro());
            // The same icon is loaded twice: blurred as the page background and with the user
            // options into the round avatar.
            Glide.with(MasterDetailActivity.this).load(mBookMaster.getIcon()).apply(GlideRequestOptionsUtil
                    .optionsBgBlur).into(mPersonBg);
            Glide.with(MasterDetailActivity.this).load(mBookMaster.getIcon()).apply(GlideRequestOptionsUtil
                    .optionsUser).into(mUserProfileImage);

        }

        mRecyclerView.getRecyclerView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is resolved through the adapter, and its book id opens the
                // book detail page.
                PortletBook portletBook = mBookAdapter.getItem(position);

                UiKitUtil.startBookDetailActivity(context, portletBook.getBookid());
            }
        });
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {


            @Override
            public void onRefresh() {
                resetRefresh();
            }

            @Override
            public void onLoadMore() {
                // mPageNo already points at the next page, because the previous response advanced
                // it.
                getP().getBookListByMaster(masterId, mPageNo);
            }
        });
        // Initial load: the loading state shows until the first response or error replaces it.
        mXStateController.showLoadingView();
        resetRefresh();
    }

    /**
     * mPageNo must be reset before the request, so the response is handled as a first page. Share
     * data is re-requested too, and the share button waits for it.
     */
    public void resetRefresh() {
        mPageNo = 1;
        getP().shareMaster(masterId);
        getP().getBookListByMaster(masterId, mPageNo);
    }

    @OnClick({R.id.back_icon, R.id.like_ll, R.id.share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                // From LOLLIPOP on, finishAfterTransition lets the activity transition run in
                // reverse; older versions simply finish.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.like_ll:

                getP().likeMaster(masterId);
                break;
            case R.id.share_btn:
                // Until the presenter has share data, getWeb returns null and the share click does
                // nothing.
                if (getP().getWeb() == null) {
                    return;
                }
                SharePopBottomDialog sharePopBottomDialog = new SharePopBottomDialog(MasterDetailActivity.this, getP
                        ().getWeb());
                sharePopBottomDialog.setClickDimss(true);
                sharePopBottomDialog.show();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI, so share flows started from the
        // dialog get their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the contribution count and the like state (likeHits > 0 means liked, with no
     * animation). isref is read before mPageNo is increased. A first page replaces the data and
     * shows empty or content; a later page is appended only if it has books. Load-more stays on
     * only while the last page had books. Example: page 1 with 10 books shows content and sets
     * mPageNo to 2; an empty page 2 adds nothing, sets mPageNo to 3 and turns load-more off.
     */
    public void showBookListByMaster(@NonNull QueryBookListByMasterResponse.Body body) {
        mContrValue.setText(String.valueOf(body.myHits));
        likeMaster(body.likeHits>0, false);
        List<PortletBook> bookList = body.bookList;

        boolean isref = mPageNo == 1;
        boolean hasMore = !(bookList == null || bookList.isEmpty());
        mPageNo++;
        if (isref) {

            mBookAdapter.setNewData(bookList);
            mRecyclerView.setPullLoadMoreCompleted();
            mRecyclerView.setPushRefreshEnable(hasMore);
            if (!hasMore) {
                mXStateController.showEmptyView();
            } else {
                mXStateController.showContentView();
            }


        } else {
            mXStateController.showContentView();
            if (hasMore) {
                mBookAdapter.addData(bookList);
            }
            mRecyclerView.setPullLoadMoreCompleted();
            mRecyclerView.setPushRefreshEnable(hasMore);

        }
    }

    /**
     * mPageNo is not changed here, so the next load-more asks for the same page again. A failed
     * first page shows the retryable error view; a failed later page keeps the list and shows a
     * toast.
     */
    public void showBookListByMasterError(NetError e) {

        boolean isref = mPageNo == 1;


        if (isref) {
            mXStateController.showErrorView(getString(R.string.data_error), null);
            mRecyclerView.setPullLoadMoreCompleted();

        } else {
            mXStateController.showContentView();
            mRecyclerView.setPullLoadMoreCompleted();
            showToast(getString(R.string.data_error));

        }
    }

    /**
     * A liked state disables like_ll so it cannot be liked again, and both images show the liked
     * icon. isdo plays the scale animation on the overlay image and hides it 500 ms later; callers
     * pass false when only restoring state.
     */
    public void likeMaster(boolean hasLike, boolean isdo) {
        if (hasLike) {
            mLikeLl.setEnabled(false);
            mLikeBtn.setImageResource(R.mipmap.icon_liked);
            mLikeAnim.setImageResource(R.mipmap.icon_liked);
        } else {
            mLikeLl.setEnabled(true);
            mLikeBtn.setImageResource(R.mipmap.icon_unlike);
            mLikeAnim.setImageResource(R.mipmap.icon_unlike);
        }
        if (isdo) {
            mLikeAnim.setVisibility(View.VISIBLE);
            Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.like_anim);
            mLikeAnim.startAnimation(scaleAnimation);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLikeAnim.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    public void likeMasterError(NetError e) {
        showToast(getString(R.string.data_error));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_detail;
    }

    @Override
    public MasterDetailPresent newP() {
        return new MasterDetailPresent();
    }

    @Override
    public String getPageName() {
        return PageName.MASTER_DETAIL.getValue();
    }


    @Override
    protected void initSystemBarTint() {

        // The status bar starts transparent in the same mode the expanded branch of
        // setCollapsingToolbar sets, matching the white icons drawn over the header image.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setStatusBarMode(this, false);
    }


    /**
     * Restyles the toolbar by the absolute offset. Take a scroll range of 500 and a toolbar height
     * of 100. At 500 only the background turns white. From 400 to 499 it uses dark icons, shows
     * the title and sets status bar mode true. From 0 to 100 it restores the transparent,
     * white-icon style. From 101 to 399 nothing changes, so the last style set stays.
     */
    private void setCollapsingToolbar() {


        //监听 用户拖拽滚动时候折叠的偏移量
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange() - mToolbar.getHeight())) {
                    mBackIcon.setImageResource(R.mipmap.back_icon);
                    mShareBtn.setTextColor(ContextCompat.getColor(context, R.color.text_de_black));
                    mShareBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_share_black, 0);
                    mToolBarTitle.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarMode(context, true);
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
                } else if (Math.abs(verticalOffset) <= mToolbar.getHeight()) {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    mBackIcon.setImageResource(R.mipmap.back_icon_w);
                    mShareBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
                    mShareBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_share, 0);
                    mToolBarTitle.setVisibility(View.GONE);
                    StatusBarUtil.setStatusBarMode(context, false);

                }

            }
        });
    }

}
