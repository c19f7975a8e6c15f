/*
 * Shows one book's detail page, whose book id comes from the "bookid" intent extra given to the
 * presenter in newP. initData wires the chapter list and the four-column recommendation grid, asks
 * the presenter for the detail, chapters, related books and share info, then starts and binds
 * ChapterDownloadService. The public show methods draw what comes back, and clicks open the
 * reader, the full chapter list, the share sheet or the shelf folder picker. The download button
 * is redrawn from the local BookRepository record and from progress callbacks sent by the bound
 * service, and shelf events on the event bus keep the shelf button in step.
 */
package com.belrivo.book.PageView.BookView;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.BookChapterAdapter;
import com.belrivo.book.Adapter.BookAdapter.BookListCommonHorAdapter;
import com.belrivo.book.PageView.read.ChapterDownloadService;
import com.belrivo.book.banner.UUSDKNativeBannerView;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.BookFolderSelectorDialog;
import com.belrivo.book.dialog.SharePopBottomDialog;
import com.belrivo.book.event.IBusAddShelfEvent;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.RelationBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.present.BookDetailPresent;
import com.belrivo.book.readveiw.listener.util.FileUtil;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.FormatUtils;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.NetworkUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.view.ExpandableTextView;
import com.belrivo.framework.widget.DrawableCenterButton;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.umeng.socialize.UMShareAPI;
import com.galsanex.main.R;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书籍详情
 */
public class BookDetailViewActivity extends BaseActivity<BookDetailPresent> implements ChapterDownloadService.OnChapterDownloadListener {

    /**
     * View references injected by ButterKnife from the layout in getLayoutId; they are only usable
     * after binding, so every method below assumes bindUI has already run.
     */
    @BindView(R.id.appbar) AppBarLayout mAppbar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.book_detail_bg) ImageView mBookDetailBg;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.ivBookCover) ImageView mIvBookCover;
    @BindView(R.id.tv_book_name) TextView mTvBookName;
    @BindView(R.id.tv_book_author) TextView mTvBookAuthor;
    @BindView(R.id.tv_book_intro) ExpandableTextView mTvBookIntro;
    @BindView(R.id.new_chapter_name) TextView mNewChapterName;
    @BindView(R.id.new_chapter_time) TextView mNewChapterTime;
    @BindView(R.id.tv_chapter_count) TextView mTvChapterCount;
    @BindView(R.id.btnJoinCollection) DrawableCenterButton mBtnJoinCollection;
    @BindView(R.id.download_btn) DrawableCenterButton mDownloadBtn;
    @BindView(R.id.chapter_recyclerView) RecyclerView mChapterRecyclerView;
    @BindView(R.id.btnRead) TextView mBtnRead;
    @BindView(R.id.recommend_recyclerView)  RecyclerView mRecommendRecyclerView;
    @BindView(R.id.back_icon)    ImageView back_icon;
    @BindView(R.id.share_icon)    ImageView share_icon;
    @BindView(R.id.toolbar_title)    TextView toolbar_title;
    @BindView(R.id.user_vip_logo)    ImageView user_vip_logo;
    @BindView(R.id.order)    TextView mtVOrderView;
    @BindView(R.id.item_banner)   FrameLayout item_banner;
    @BindView(R.id.tag1)   TextView mTag1;
    @BindView(R.id.tag2)   TextView mTag2;
    @BindView(R.id.tag3)   TextView mTag3;
    @BindView(R.id.tag4)   TextView mTag4;

    /**
     * Rows are Charpter items; a row click opens the reader at that chapter's order.
     */
    private BookChapterAdapter mBookChapterAdapter;
    /**
     * Holds at most four related books, because showBookRelation trims the list to fill one row of
     * the four-column grid.
     */
    private BookListCommonHorAdapter<RelationBook> mBookAdapter;
    /**
     * Current chapter sort order, either "asc" or "desc". It starts at "asc" to match the first
     * chapter request made in initData, so the first tap on the order label asks for "desc".
     */
    private String mOrder = "asc";

    @Override public int getLayoutId() {
        return R.layout.activity_book_detail1;
    }

    /**
     * The listener is removed before unbinding so the service stops calling back into a dying
     * activity. Unbinding is guarded by isServiceBind because that flag is only set once
     * onServiceConnected has run. Any exception is printed and swallowed so super.onDestroy still
     * runs.
     */
    @Override protected void onDestroy() {
        try{
            if (mService != null){
                mService.removeOnChapterDownloadListener(BookDetailViewActivity.this);
            }
            if(sc !=null && isServiceBind) {
                unbindService(sc);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override public void bindUI(View rootView) {
        super.bindUI(rootView);
        // initSystemBarTint makes the status bar transparent over the header image, so the content
        // panel inside the toolbar is pushed down by the bar height to keep it from sitting under
        // the system icons.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Toolbar.LayoutParams toolbarLp = (Toolbar.LayoutParams) rootView.findViewById(R.id.contentPanel).getLayoutParams();
            toolbarLp.topMargin = statusBarHeight;
        }
        // Registers the scroll listener that restyles the toolbar as the header collapses.
        setCollapsingToolbar();
    }

    @Override public void initData(Bundle savedInstanceState) {
        // Reading stays disabled until showBookDetailView enables it, so the reader cannot open
        // before the book record is loaded.
        mBtnRead.setEnabled(false);
        mChapterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBookChapterAdapter = new BookChapterAdapter();
        mChapterRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mChapterRecyclerView.setAdapter(mBookChapterAdapter);
        // The listener is added to the RecyclerView, not the adapter, and reads the clicked item
        // back from the adapter by position.
        mChapterRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Charpter charpter = mBookChapterAdapter.getItem(position);
                // The reader receives the presenter's CollBookBean plus the tapped chapter's
                // order, so it opens at that chapter rather than at the start.
                UiKitUtil.startUUBookReadActivity(context, getP().getCollBookBean(), charpter.getChapterorder());
            }
        });
        // Four columns, matching the four-item cap in showBookRelation.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecommendRecyclerView.setLayoutManager(gridLayoutManager);
        mBookAdapter = new BookListCommonHorAdapter<>();
        mRecommendRecyclerView.setAdapter(mBookAdapter);
        mRecommendRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RelationBook book = mBookAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context, book.getBookid());
            }
        });

        // The VIP badge is hidden for VIP users and shown to everyone else.
        if (LoginUtil.getInstance().isVip()) {
            user_vip_logo.setVisibility(View.GONE);
        } else {
            user_vip_logo.setVisibility(View.VISIBLE);
        }
        // Four independent requests. The "asc" chapter request matches the initial value of mOrder
        // so that later toggles stay consistent.
        getP().getBookDetail();
        getP().getBookSectionChapterList("asc");
        getP().getBookRelation();
        getP().getBookShareInfo();
        // The download button is drawn from local data at once, before the service is bound;
        // branches that need mService only use it when the user taps.
        showDownStatus();//显示下载状态

        // The service starts after the first download-state render; progress updates only arrive
        // once onServiceConnected registers this activity.
        startChapterDownloadService();

        //显示广告
        displayAdBanner();
    }

    protected void displayAdBanner() {
        item_banner.setVisibility(View.VISIBLE);
        // The banner view is given the FrameLayout to load its ad into; the container is made
        // visible first so the ad has room.
        new UUSDKNativeBannerView(this, item_banner, 0, null).loadAd();
    }

    /**
     * A transparent status bar lets the blurred header image show behind it. This is why bindUI
     * adds a top margin.
     */
    @Override protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * Returning true opts this activity in to event bus delivery, which onAddShelfEvent depends
     * on.
     */
    @Override public boolean useEventBus() {
        return true;
    }

    public void showBookDetailView(@NonNull Book book) {
        // Reading is enabled here, the first point at which a book record exists.
        mBtnRead.setEnabled(true);
        showAddShelfResult(book.isAddShelf());
        toolbar_title.setText(book.getBookname());
        // The same cover URL is loaded twice, once blurred as the header background and once
        // plainly as the cover thumbnail.
        Glide.with(this).load(book.getBookpic())
                .apply(GlideRequestOptionsUtil.optionsBgBlur).into(mBookDetailBg);
        Glide.with(this).load(book.getBookpic())
                .apply(GlideRequestOptionsUtil.optionsDisk).into(mIvBookCover);

        mTvBookName.setText(book.getBookname());
        mTvBookAuthor.setText(book.getAuthorname());
        String tag = book.getTag();

        if(!TextUtils.isEmpty(tag)){
            // Tags are comma-separated and at most four are shown. For "a,b,c,d,e" the split gives
            // five parts, so the last branch shows a, b, c and d and drops e. Parts are not
            // trimmed, so "a, b" shows " b" with a leading space.
            String s[]=tag.split(",");
            if(s.length == 1 ){
                mTag1.setVisibility(View.VISIBLE);
                mTag2.setVisibility(View.GONE);
                mTag3.setVisibility(View.GONE);
                mTag4.setVisibility(View.GONE);

                mTag1.setText(s[0]);
            }else if (s.length == 2) {
                mTag1.setVisibility(View.VISIBLE);
                mTag2.setVisibility(View.VISIBLE);
                mTag3.setVisibility(View.GONE);
                mTag4.setVisibility(View.GONE);

                mTag1.setText(s[0]);
                mTag2.setText(s[1]);
            }else if (s.length == 3) {
                mTag1.setVisibility(View.VISIBLE);
                mTag2.setVisibility(View.VISIBLE);
                mTag3.setVisibility(View.VISIBLE);
                mTag4.setVisibility(View.GONE);

                mTag1.setText(s[0]);
                mTag2.setText(s[1]);
                mTag3.setText(s[2]);
            }else if (s.length >= 4) {
                mTag1.setVisibility(View.VISIBLE);
                mTag2.setVisibility(View.VISIBLE);
                mTag3.setVisibility(View.VISIBLE);
                mTag4.setVisibility(View.VISIBLE);

                mTag1.setText(s[0]);
                mTag2.setText(s[1]);
                mTag3.setText(s[2]);
                mTag4.setText(s[3]);
            }

        }else{
            // With no tag string, all four tag views are hidden.
            mTag1.setVisibility(View.GONE);
            mTag2.setVisibility(View.GONE);
            mTag3.setVisibility(View.GONE);
            mTag4.setVisibility(View.GONE);
        }
        
        // The expand tip names the book's source site and the intro text is passed through
        // FileUtil.formatChapterContent before display.
        mTvBookIntro.setExpandableTips(getString(R.string.book_detail_copyright_name, book.getSite()));
        mTvBookIntro.showExpandTips(true);
        mTvBookIntro.setText(FileUtil.formatChapterContent(book.getIntro()));
        mNewChapterName.setText(book.getLastChapterName());
        // The update date is an integer timestamp that FormatUtils turns into display text.
        mNewChapterTime.setText(FormatUtils.getFormatIntTimeToString(book.getUpdatedate()));
        // Sets the chapter count from the detail record; showBookChapterListView later overwrites
        // it with the count sent with the chapter list.
        mTvChapterCount.setText(getResources().getString(R.string.book_detail_post_count, book.getChaptercount()));
    }

    /**
     * The error itself is not shown; the user sees a generic data-error toast.
     */
    public void showDetailError(NetError error) {
        showToast(getString(R.string.data_error));
    }

    /**
     * Replaces the whole chapter list and the count on each call, so a re-sort swaps the list
     * rather than appending to it.
     */
    public void showBookChapterListView(List<Charpter> charpterList, int chapterCount, String order) {
        mBookChapterAdapter.setNewData(charpterList);
        mTvChapterCount.setText(getResources().getString(R.string.book_detail_post_count, chapterCount));
        // The label shows the order a tap will switch to. After an "asc" load it reads
        // chapter_end, and after any other order it reads chapter_start.
        if("asc".equals(order)){
            mtVOrderView.setText(R.string.chapter_end);
        }else{
            mtVOrderView.setText(R.string.chapter_start);
        }
    }

    /**
     * A null list counts as size zero and is passed through unchanged. A list of six is cut to its
     * first four by subList, while a list of three is used as is.
     */
    public void showBookRelation(List<RelationBook> relationBookList) {
        int size = relationBookList == null ? 0 : relationBookList.size();
        mBookAdapter.setNewData(size >= 4 ? relationBookList.subList(0, 4) : relationBookList);
    }

    /**
     * One handler for seven views, dispatched by view id; the download button is not here because
     * showDownStatus sets its listener directly.
     */
    @OnClick({R.id.back_icon, R.id.btnJoinCollection, R.id.order, R.id.new_chapter_name,
                     R.id.tv_full_chapter, R.id.btnRead, R.id.share_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon: {
                // From Lollipop on, finishAfterTransition plays any shared-element return
                // transition before closing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
            break;
            case R.id.btnJoinCollection: {
                addBookShelf();
            }
            break;
            case R.id.new_chapter_name: {//最新章节
                // Opens the reader at the book's last chapter order, so it relies on the detail
                // record having loaded.
                UiKitUtil.startUUBookReadActivity(context, getP().getCollBookBean(), getP().getBook().getLastChapterOrder());
            }
            break;
            case R.id.tv_full_chapter: {//全部章节
                UiKitUtil.startChapterListActivity(context, getP().getCollBookBean());
            }
            break;
            case R.id.btnRead: {
                // Chapter order 0 opens the reader at the first chapter.
                UiKitUtil.startUUBookReadActivity(context, getP().getCollBookBean(), 0);
            }
            break;
            // Flips between "asc" and "desc" and reloads; the label itself changes only when
            // showBookChapterListView receives the new list.
            case R.id.order: {//倒序
                if ("asc".equals(mOrder)) {
                    mOrder = "desc";
                } else {
                    mOrder = "asc";
                }
                getP().getBookSectionChapterList(mOrder);
            }
            break;
            case R.id.share_icon:
                //分享
                if(getP().getWeb() != null) {
                    SharePopBottomDialog sharePopBottomDialog = new SharePopBottomDialog(this, getP().getCollBookBean(), getP().getWeb(), null);
                    sharePopBottomDialog.setClickDimss(true);
                    sharePopBottomDialog.show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Takes one of two paths. If the loaded book is already marked as on the shelf, the local
     * record's collection flag is set to "1" and the button switches straight to its joined state.
     * Otherwise the user picks a shelf folder first, and the joined state plus an
     * IBusAddShelfEvent follow only once a folder is chosen.
     */
    public void addBookShelf(){
        final Book book = getP().getBook();
        if(book != null && book.isAddShelf()){
            BookRepository.getInstance().updateBookCollection(getP().getCollBookBean(),"1");
            showAddShelfResult(true);
            showToast(R.string.book_add_succesed);
        }else {

            CollBookBean book1 = getP().getCollBookBean();
            // The local bean is marked as collected before the folder dialog opens, so the flag is
            // already set when the dialog gets the bean.
            book1.setIsCollection("1");
            //加入个人藏书
            UiKitUtil.addBookShelfCollection(this, book1, new BookFolderSelectorDialog.OnFolderChangeListener() {
                @Override
                public void onSelectedFolder(ShelfFolder shelfFolder) {
                    if (book != null) {
                        book.setIsCollection("1");
                    }
                    // The event carries the book id; onAddShelfEvent on this page and any other
                    // subscriber for the same book match on that id.
                    BusProvider.getEventBus3().post(new IBusAddShelfEvent(getP().getBookId()));
                    showAddShelfResult(true);
                    showToast(R.string.book_add_success);
                }

                @Override
                public void onAddFolder(ShelfFolder shelfFolder) {

                }
            });

        }
    }

    /**
     * 显示添加书架状态
     */
    public void showAddShelfResult(boolean isJoin) {
        // The joined state uses a grey colour and a success icon, and the unjoined state a dark
        // colour and an add icon. Both branches set icon, colour and text so the button never
        // keeps a mix of the two.
        if (!isJoin) {
            //加入书架
            mBtnJoinCollection.setTextColor(Color.parseColor("#1D1D1D"));
            mBtnJoinCollection.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_shelver, 0, 0, 0);
            mBtnJoinCollection.setText(R.string.book_read_join_the_book_shelf);
        } else {
            //书架成功
            mBtnJoinCollection.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_shelver_success, 0, 0, 0);
            mBtnJoinCollection.setTextColor(Color.parseColor("#999999"));
            mBtnJoinCollection.setText(R.string.book_read_join_yes);
        }
    }

    /**
     * A failed download just redraws the button from the local record, so it falls back to
     * whichever state the repository now shows.
     */
    public void doDownloadError() {
        showDownStatus();
    }

    /**
     * 执行下载
     */
    public void doDownloadSuccess(@NonNull final CollBookBean collBook) {
        // Queues the book on the bound download service; mService is only assigned in
        // onServiceConnected.
        mService.addDownloadBookTask(collBook.getBookid());
    }

    /**
     * Picks one of five button states from local data, tested in this order: no local record or no
     * task gives download; a waiting task gives wait; a book flagged for update gives update;
     * unfinished chapters give continue; anything else gives finished. The order matters, because
     * a book with a waiting task shows wait even if it is also flagged for update.
     */
    public void showDownStatus() {
        mDownloadBtn.setVisibility(View.VISIBLE);
        final String bookId = getP().getBookId();
        // With no book id nothing is looked up; the button stays visible with whatever look the
        // layout gave it.
        if (TextUtils.isEmpty(bookId)) return;
        CollBookBean collBook = BookRepository.getInstance().getCollBook(bookId);
        // This branch also covers a null collBook, which is why the later getIsUpdate call cannot
        // hit a null record.
        if ((collBook == null)
                    || !BookRepository.getInstance().isExistTask(bookId)) {
            mDownloadBtn.setTextColor(Color.parseColor("#1D1D1D"));
            mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_download, 0, 0, 0);
            mDownloadBtn.setText(R.string.book_download);
            mDownloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (!NetworkUtils.isConnected(context)) {
                        showToast(R.string.net_no_connect);
                        return;
                    }
                    // If the VIP check fails, nothing more happens on this tap; the button keeps
                    // its download look and can be tapped again.
                    if (!LoginUtil.getInstance().vipAuthorized(context, "download")) {
                        return;
                    }
                    showToastLong(R.string.book_chapter_start_download);
                    mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_downing, 0, 0, 0);
                    mDownloadBtn.setTextColor(Color.parseColor("#999999"));
                    mDownloadBtn.setText(R.string.book_download_wait);
                    mDownloadBtn.setClickable(false);
                    // The button is greyed and made unclickable before the presenter starts the
                    // task, which stops repeat taps from queuing the book twice.
                    getP().goDownloadTask();
                }
            });
        } else if (BookRepository.getInstance().isExistWaitTask(bookId)) {
            LogUtils.d("book down task wait!");
            mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_downing, 0, 0, 0);
            mDownloadBtn.setTextColor(Color.parseColor("#999999"));
            mDownloadBtn.setText(R.string.book_download_wait);
            mDownloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (!NetworkUtils.isConnected(context)) {
                        showToast(R.string.net_no_connect);
                        return;
                    }
                    // A waiting task is resumed through the service directly rather than through
                    // the presenter, and the button is left clickable.
                    mService.continueDownloadBookTask(bookId);
                }
            });
        } else if (collBook.getIsUpdate()) {
            LogUtils.d("book need update ");
            mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_download, 0, 0, 0);
            mDownloadBtn.setTextColor(Color.parseColor("#1D1D1D"));
            mDownloadBtn.setText(R.string.book_download_update);
            mDownloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (!NetworkUtils.isConnected(context)) {
                        showToast(R.string.net_no_connect);
                        return;
                    }
                    mDownloadBtn.setTextColor(Color.parseColor("#999999"));
                    mDownloadBtn.setText(R.string.book_downloading);
                    mDownloadBtn.setClickable(false);
                    getP().goDownloadTask();
                }
            });
        } else if (!BookRepository.getInstance().isNeedDownChapterFinish(bookId)) {//下载未完成，继续下载
            mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_download, 0, 0, 0);
            mDownloadBtn.setTextColor(Color.parseColor("#1D1D1D"));
            mDownloadBtn.setText(R.string.book_download_continue);
            mDownloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (!NetworkUtils.isConnected(context)) {
                        showToast(R.string.net_no_connect);
                        return;
                    }
                    showToastLong(R.string.book_chapter_start_download);
                    mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_downing, 0, 0, 0);
                    mDownloadBtn.setTextColor(Color.parseColor("#999999"));
                    mDownloadBtn.setText(R.string.book_downloading);
                    mDownloadBtn.setClickable(false);
                    mService.continueDownloadBookTask(bookId);
                }
            });
        } else {
            // Every chapter is cached, so the button is made inert.
            LogUtils.d("book cache All Finish!");
            mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_downing, 0, 0, 0);
            mDownloadBtn.setTextColor(Color.parseColor("#999999"));
            mDownloadBtn.setText(R.string.book_download_finish);
            mDownloadBtn.setClickable(false);
        }
    }

    /**
     * 监听数据返回
     * 回到页面
     * 回调刷新页面数据
     * <p>
     * requestCode 请求码
     * resultCode 结果吗
     * data 请求结果数据
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the sharing SDK so that shares started from
        // SharePopBottomDialog can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化标题栏
     */
    private void setCollapsingToolbar() {
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses, so the absolute value is compared. With a scroll range of 600 and a toolbar
        // 150 high, 600 gives a white toolbar, 450 to 599 gives dark icons, a visible title and a
        // light-white toolbar, 0 to 150 gives white icons on a transparent toolbar, and 151 to 449
        // matches no branch and keeps whatever style was last applied.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Only the background changes at full collapse; icons and title keep the values
                // set while passing through the band just before it.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //白色
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - mToolbar.getHeight()) {
                    //半透明
                    back_icon.setImageResource(R.mipmap.back_icon);
                    share_icon.setImageResource(R.mipmap.icon_share_black);
                    toolbar_title.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarMode(context, true);
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
                } else if (Math.abs(verticalOffset) <= mToolbar.getHeight()) {
                    //toolbar背景透明
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    back_icon.setImageResource(R.mipmap.back_icon_w);
                    share_icon.setImageResource(R.mipmap.icon_share);
                    toolbar_title.setVisibility(View.GONE);
                    StatusBarUtil.setStatusBarMode(context, false);
                }
            }
        });
    }

    /**
     * The presenter is bound to the "bookid" extra from the launching intent; without that extra
     * the id is null and showDownStatus returns early.
     */
    @Override public BookDetailPresent newP() {
        return new BookDetailPresent(getIntent().getStringExtra("bookid"));
    }

    @Override public void onChapterStatusChanged(String bookId, String chapterId, int status) {

    }

    /**
     * Callbacks for other books are ignored by comparing ids. When loaded equals total the button
     * shows finished; otherwise it shows a percentage with at most one decimal, so 37 of 120 gives
     * 30.833… and is shown as "30.8%". Both paths leave the button unclickable.
     */
    @Override public void onChapterProgress(String bookId, int chapterTotal, int chapterLoadedProgress) {
        if (TextUtils.equals(getP().getBookId(), bookId)) {
            if (chapterTotal == chapterLoadedProgress) {
                mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_downing, 0, 0, 0);
                mDownloadBtn.setTextColor(Color.parseColor("#999999"));
                mDownloadBtn.setText(R.string.book_download_finish);
                mDownloadBtn.setClickable(false);
            } else {
                mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_downing, 0, 0, 0);
                mDownloadBtn.setTextColor(Color.parseColor("#999999"));
                // NumberFormat.getInstance uses the default locale, so the decimal separator may
                // be a comma on some devices.
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(1);
                // Both operands are cast to float before dividing; integer division would yield 0
                // until the very last chapter.
                String result = numberFormat.format(100 * ((float) chapterLoadedProgress / (float) chapterTotal));
                mDownloadBtn.setText(result + "%");
                mDownloadBtn.setClickable(false);
            }

        }
    }

    /**
     * Set only by the connection callbacks; it gates both re-binding and unbinding.
     */
    private boolean isServiceBind;
    /**
     * The binder returned by ChapterDownloadService, cast to its listener-manager interface; null
     * until onServiceConnected runs.
     */
    private ChapterDownloadService.IListenerManager mService;

    private ServiceConnection sc = new ServiceConnection() {

        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("onServiceConnected");
            // The binder is used in-process and cast directly, so the service must return an
            // IListenerManager from its bind call.
            mService = (ChapterDownloadService.IListenerManager) service;
            mService.addOnChapterDownloadListener(BookDetailViewActivity.this);
            // The flag is set only once a connection exists, so onDestroy never unbinds a
            // connection that was never made.
            isServiceBind = true;
        }

        // Called when the service's process goes away unexpectedly; mService keeps its old
        // reference, only the flag is cleared.
        @Override public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("onServiceDisconnected");
            isServiceBind = false;
        }
    };

    /**
     * The service is both started and bound. Being started lets it keep running after this
     * activity unbinds, and binding gives this page its listener hookup and download commands.
     */
    public void startChapterDownloadService(){
        LogUtils.d("bindServiceConnection");
        Intent i = new Intent(this, ChapterDownloadService.class);
        startService(i);
        // Skips a second bind if this is called again while already connected.
        if (!isServiceBind) {
            bindService(i, sc, Service.BIND_AUTO_CREATE);
        }
    }

    /**
     * Delivered on the main thread, so the button can be updated directly. The id comparison
     * ignores shelf events for other books, and a match updates both the presenter's state and the
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddShelfEvent(IBusAddShelfEvent event) {
        if(getP().getBookId().equals(event.getBookId())){
            getP().setAddShelf();
            showAddShelfResult(true);
        }
    }

    /**
     * Identifies this screen by the BOOK_DETAIL page-name constant.
     */
    @Override public String getPageName() {
        return PageName.BOOK_DETAIL.getValue();
    }
}
