/*
 * Shows the user's bookshelf as a three-column grid and lets them open books and folders or switch
 * into a manager mode for batch actions such as delete, move, tag and lock. The presenter returned
 * by getP() does the loading, saving and uploading, and the shelf list comes back in through
 * loadBookShelf. The fragment shares one list instance with the adapter, and it adds or removes a
 * placeholder "add" item from that list as manager mode is turned off or on. Event-bus messages
 * handled in onShelfEvent trigger reloads, uploads and button refreshes. A page mode passed in the
 * arguments decides whether the screen is the normal shelf or a selection screen that stays in
 * manager mode and reports its choice over the bus.
 */
package com.belrivo.book.PageView.bookrack;

import android.app.Service;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.belrivo.book.Adapter.BookAdapter.BookShelfAdapter;
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.BookFolderDetailPopup;
import com.belrivo.book.dialog.BookFolderSelectorDialog;
import com.belrivo.book.dialog.BookShelfSortFilterPopup;
import com.belrivo.book.dialog.BookShelfTagListDialog;
import com.belrivo.book.dialog.NavigatorItemDialog;
import com.belrivo.book.event.IBusHomeActionEvent;
import com.belrivo.book.event.IBusShelfActionEvent;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.mvp.present.BookRackPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKBannerListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment driven by a BookRackPresent presenter; most state changes go through mShelfAdapter's
 * manager flag and the mPageMode value read at startup.
 */
public class BookRackFragment extends BaseFragment<BookRackPresent> {
    private static final String TAG = BookRackFragment.class.getName();
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout_folder)
    RelativeLayout mDrawerLayoutFolder;
    @BindView(R.id.top_banner_layout)
    LinearLayout mBannerContainer; // banner 广告栏
    /*--book manager menu--start--*/
    @BindView(R.id.top_toolbar_menu)
    RelativeLayout top_toolbar_menu; // 主页toolbar 工具
    @BindView(R.id.shelf_manager_top_menu)
    RelativeLayout shelf_manager_top_menu; // shelf manager top menu
    @BindView(R.id.shelf_manager_title)
    TextView shelf_manager_title;
    @BindView(R.id.shelf_mg_select)
    TextView shelf_mg_select;
    @BindView(R.id.shelf_mg_cancel)
    TextView shelf_mg_cancel;
    @BindView(R.id.shelf_manager_bottom_menu)
    LinearLayout shelf_manager_bottom_menu; // shelf manager bottom menu
    @BindView(R.id.shelf_mg_delete_bt)
    LinearLayout shelf_mg_delete_bt;
    @BindView(R.id.shelf_mg_move_bt)
    LinearLayout shelf_mg_move_bt;
    @BindView(R.id.shelf_mg_addtag_bt)
    LinearLayout shelf_mg_addtag_bt;
    @BindView(R.id.shelf_mg_private_bt)
    LinearLayout shelf_mg_private_bt;
    @BindView(R.id.shelf_mg_unprivate_bt)
    LinearLayout shelf_mg_unprivate_bt;

    @BindView(R.id.iv_delete_icon)
    ImageView iv_delete_icon;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.iv_move_icon)
    ImageView iv_move_icon;
    @BindView(R.id.tv_move)
    TextView tv_move;
    @BindView(R.id.iv_addtag_icon)
    ImageView iv_addtag_icon;
    @BindView(R.id.tv_addtag)
    TextView tv_addtag;
    @BindView(R.id.iv_private_icon)
    ImageView iv_private_icon;
    @BindView(R.id.tv_private)
    TextView tv_private;
    @BindView(R.id.iv_unprivate_icon)
    ImageView iv_unprivate_icon;
    @BindView(R.id.tv_unprivate)
    TextView tv_unprivate;
    /*--book manager menu--end--*/
    /*--book 位置移动--start--*/
    private BookShelfAdapter mShelfAdapter;
    /**
     * Last source position reported by onItemDragMoving; it starts at 0 and is only checked for
     * being negative when a drag ends.
     */
    private int oldPosition;
    /**
     * Last target position reported by onItemDragMoving, paired with oldPosition.
     */
    private int newPosition;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private BookFolderDetailPopup mShelfFolderPopup;
    AdSDKBannerAdapter mAdBannerAdapter = null;
    private MenuPopWindow popupWindow = null;
    /**
     * The single list instance given to the adapter; loadBookShelf refills it in place, and the
     * manager-mode methods add or remove the placeholder directly on it, so it is null until the
     * first load.
     */
    List<ShelfItem> mShelfItems = null;
    /**
     * Placeholder entry, a ShelfBook flagged as the last book; click handling compares items
     * against it by reference, so this same object must be the one stored in mShelfItems.
     */
    ShelfItem addShelfItem = null;
    /*--book 位置移动--end--*/
    // 排序弹窗
    BookShelfSortFilterPopup mBookShelfSortFilterPopup;
    @BindView(R.id.fb_navigator_floatbutton)
    FloatingActionButton fb_navigator_floatbutton;
    @BindView(R.id.layout_sort_filter)
    LinearLayout layout_sort_filter;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.lay_top_header)
    FrameLayout lay_top_header;
    @BindView(R.id.search_buttom)
    ImageView search_buttom;
    @BindView(R.id.sign_in)
    ImageView sign_in;
    @BindView(R.id.manager_shelf_img)
    ImageView manager_shelf_img;

    public static final int PAGE_MODE_NORMAL=0;//正常模式
    public static final int PAGE_MODE_SELECT=1;//选择模式

    /**
     * Read from the arguments in initData; in select mode the banner is never loaded, manager mode
     * is opened at once and can't be closed, and finish/cancel post bus events instead.
     */
    private int mPageMode=PAGE_MODE_NORMAL;  //PAGE_MODE_NORMAL  PAGE_MODE_SELECT

    /**
     * Stores the mode under the "PageMode" key that initData reads back; a fragment created
     * without arguments stays in normal mode.
     */
    public static BookRackFragment newInstance(int mPageMode) {
        BookRackFragment fragment = new BookRackFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("PageMode",mPageMode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The header's layout params are cast to Toolbar.LayoutParams, so this view must sit
        // inside a Toolbar in the layout.
        View header = rootView.findViewById(R.id.top_app_toolbar);//获取顶部头布局
        int hight = 0;
        // From KITKAT on, the header is pushed down by the status bar height so it is not drawn
        // under the status bar; on older versions the margin stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hight = StatusBarUtil.getStatusBarHeight(context);//获取状态栏高度
        }
        Toolbar.LayoutParams lp = (Toolbar.LayoutParams) header.getLayoutParams();
        lp.topMargin = hight;//头布局设置上边距
        setCollapsingToolbar();
        // Registration is what lets onShelfEvent receive IBusShelfActionEvent posts, including the
        // ones this fragment posts itself.
        BusProvider.getEventBus3().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The mode must be set before loadAdBannerView and openManagerMode run below, since both
        // branch on it.
        Bundle bundle =getArguments();
        if(bundle!=null){
            mPageMode=bundle.getInt("PageMode");
        }
        // One placeholder item is built per fragment and reused for every reload, which keeps the
        // reference comparison in the click handler valid.
        ShelfBook shelfBook = new ShelfBook();
        shelfBook.setLastBook(true);
        addShelfItem = shelfBook;
        loadAdBannerView(); // 广告栏
        initBookShelf();
        // Must follow initBookShelf because the popup is handed mShelfAdapter, which is only
        // created there.
        mShelfFolderPopup = new BookFolderDetailPopup(context, mDrawerLayoutFolder, mShelfAdapter);
        if (!AdverseUtil.getInstance().isShowSign()) {
            sign_in.setVisibility(View.GONE);
        }
        // The navigator button shows only when the ad parameter equals "1", and "1" is also the
        // default when the parameter is absent; closeManagerMode repeats the same check.
        String faloatBtnStr = AdverseUtil.getInstance().getAdParams("AdShowNavigatorBtn","1");
        if (faloatBtnStr.equals("1")) {
            fb_navigator_floatbutton.setVisibility(View.VISIBLE);
        }else{
            fb_navigator_floatbutton.setVisibility(View.GONE);
        }
        // The sort/filter popup gets the presenter so its choices can act on the shelf data
        // directly.
        mBookShelfSortFilterPopup = new BookShelfSortFilterPopup(context, layout_sort_filter, getP());
        // At this point mShelfItems is still null, so no placeholder is removed; because the
        // adapter is already in manager mode, later loads skip adding it.
        if(mPageMode==PAGE_MODE_SELECT){
            openManagerMode();
        }
    }

    private void initBookShelf() {
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag start");
                LogUtils.d("pos: " + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                LogUtils.d("from: " + from + " to: " + to);
                // Only the latest move is kept, so after a multi-step drag these hold the final
                // hop, not the drag's origin.
                oldPosition = from;
                newPosition = to;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag end: " + pos);

                // Ignores drags that end at an invalid position or without valid recorded
                // positions.
                if (pos < 0 || oldPosition < 0 || newPosition < 0) return;
                ShelfItem tmp = mShelfAdapter.getItem(pos);
                if (tmp == null) return;
            }
        };
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("view swiped start: " + pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("View reset: " + pos);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("View Swiped: " + pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        };

        // Three columns; vertical scrolling is turned off for the grid itself, so it never scrolls
        // on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        // 15dp gaps between cells; the true flag passed with it asks the decoration to include the
        // outer edges as well.
        int spacing = ScreenUtils.dpToPxInt(15);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));

        mShelfAdapter = new BookShelfAdapter();
        // The callback wraps the adapter so drag moves reorder adapter data; the touch helper must
        // be attached to the RecyclerView before the adapter can use it for dragging.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mShelfAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mItemDragAndSwipeCallback.setDragMoveFlags(15);
        mShelfAdapter.setOnItemSwipeListener(onItemSwipeListener);
        mShelfAdapter.enableDragItem(mItemTouchHelper);
        mShelfAdapter.setOnItemDragListener(onItemDragListener);

        // Swipe is switched off right after the adapter is set; openManagerMode turns it back on
        // and closeManagerMode turns it off again.
        mRecyclerView.setAdapter(mShelfAdapter);
        mShelfAdapter.disableSwipeItem();
        // add on item click listener
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Outcome depends on mode and item type: placeholder, book or other item (folder)
                // in normal mode, and book or other item in manager mode.
                ShelfItem itemData = mShelfAdapter.getItem(pos);

                // 非管理模式
                if (!mShelfAdapter.isShowManager()) {
                    // Reference check against the placeholder; the host is only asked to change
                    // its selected position when it is a HomePageActivity.
                    if (itemData == addShelfItem) {
                        if (getActivity() instanceof HomePageActivity) {
                            ((HomePageActivity) getActivity()).setSelectedPosition();
                        }
                    } else if (itemData instanceof ShelfBook) {
                        ShelfBook itemBook = (ShelfBook) itemData;
                        CollBookBean collBookBean = itemBook.getCollBookBean();
                        // Opens the reader with the book's stored CollBookBean.
                        UiKitUtil.startReadActivity(context, collBookBean, 0, false);
                    } else {
                        // Non-book items open the folder popup in view-only form (isManager
                        // false).
                        showFolderDetail(itemData, false);
                    }

                } else {
                    // 管理模式：只选择书籍
                    if (itemData instanceof ShelfBook) {
                        mShelfAdapter.clickChecked(itemData);
                    } else {
                        showFolderDetail(itemData, true);
                    }
                    mShelfAdapter.notifyDataSetChanged();
                    updateManagerUI();
                }
            }
        });

        mRecyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int pos) {
                //震动70ms
                Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
                openManagerMode();
            }
        });
        mShelfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the jump_icon child view is handled; taps on other child views do nothing
                // here.
                switch (view.getId()) {
                    case R.id.jump_icon:
                        if (getActivity() instanceof HomePageActivity) {
                            ((HomePageActivity) getActivity()).setSelectedPosition();
                        }
                        break;
                }
            }
        });
    }


    private void loadAdBannerView() {
        // The selection screen shows no banner, so mAdBannerAdapter stays null in that mode.
        if(mPageMode==PAGE_MODE_SELECT){
            return;
        }
        mAdBannerAdapter = AdSDKManager.createBannerAd(context, mBannerContainer, AdSDKPlacement.SDK_PLACEMENT_TYPE_BANNER_RACK, new AdSDKBannerListener() {
            @Override
            public void onADPresent() {
                // The field is only assigned after createBannerAd returns, so a callback arriving
                // earlier must not dereference it.
                if (mAdBannerAdapter == null) {
                    return;
                }
                // Reports an impression with the banner's app and placement ids.
                AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", mAdBannerAdapter.getAppId(), mAdBannerAdapter.getPlaceId(), null);
            }

            @Override
            public void onADClicked() {
                if (mAdBannerAdapter == null) {
                    return;
                }
                // Reports a click with the same app and placement ids as the impression record.
                AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", mAdBannerAdapter.getAppId(), mAdBannerAdapter.getPlaceId(), null);
            }

            @Override
            public void onNoAD() {

            }

            @Override
            public void onAdDismissed() {

            }
        });

    }

    /**
     * Asks the presenter to load the shelf; loadBookShelf is the public method here that takes a
     * shelf list and shows it.
     */
    private void requestRackData() {
        Log.d(TAG, "requestRackData");
        getP().loadBookShelf();
    }

    @Override
    public void onStartLazy() {
        super.onStartLazy();
        // Reloads whenever the lazy fragment starts.
        requestRackData();
    }


    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Also reloads on every lazy resume, so the shelf reflects changes made on other screens.
        requestRackData(); //加载书籍数据
    }

    /**
     * Refills the shared list in place instead of replacing it, so the manager-mode methods keep
     * working on what the adapter holds. A null list gives an empty shelf. Example: 4 items in
     * normal mode become 5 entries with the placeholder last; in manager mode they stay 4.
     */
    public void loadBookShelf(final String infoText, List<ShelfItem> itemDataList) {
        if (mShelfItems == null) {
            mShelfItems = new ArrayList<ShelfItem>();
        }
        mShelfItems.clear();
        if (itemDataList != null) {
            mShelfItems.addAll(itemDataList);
        }
        if (!mShelfAdapter.isShowManager()) {
            mShelfItems.add(addShelfItem); // 添加按钮
        }
        mShelfAdapter.setNewData(mShelfItems);
        updateManagerUI();
    }

    /**
     * ButterKnife routes the clicks of all listed views to this single method, which dispatches on
     * the view id.
     */
    @OnClick({R.id.search_buttom, R.id.iv_sort_filter_icon, R.id.shelf_mg_move_bt, R.id.manager_shelf_img,R.id.shelf_mg_private_bt,
            R.id.shelf_mg_unprivate_bt, R.id.shelf_mg_delete_bt, R.id.shelf_mg_addtag_bt, R.id.shelf_mg_cancel, R.id.shelf_mg_select, R.id.shelf_mg_finish_bt,
            R.id.sign_in,R.id.fb_navigator_floatbutton})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.sign_in:
                // Sign-in needs the "LOGIN" permission; on grant it opens a web page titled 签到
                // whose address carries the channel code, and on denial nothing happens.
                PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                            String url= "http://book.example/bookweb/sign/sign.html?pid="+BookApplication.getChannelCode();
                            UiKitUtil.startWebActivity(context,"签到",url);
                    }
                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });
                break;
            case R.id.iv_sort_filter_icon:
                // The popup is toggled by checking whether its layout is currently GONE.
                if (layout_sort_filter.getVisibility() == View.GONE) {
                    mBookShelfSortFilterPopup.show();
                } else {
                    mBookShelfSortFilterPopup.dismiss();
                }
                break;
            case R.id.shelf_mg_select:
                // Acts on the adapter's check state, then repaints the grid and the buttons so the
                // select-all text matches isCheckedAll.
                mShelfAdapter.checkedAll();
                mShelfAdapter.notifyDataSetChanged();
                updateManagerUI();
                break;

            case R.id.shelf_mg_finish_bt:
                // On the selection screen, finishing posts event 7 carrying the checked books for
                // another listener; on the normal shelf it just leaves manager mode.
                if(mPageMode==PAGE_MODE_SELECT){
                    IBusShelfActionEvent event = new IBusShelfActionEvent(7);
                    event.setEventData(mShelfAdapter.getCheckedBooks());
                    BusProvider.getEventBus3().post(event);
                }else{
                    closeManagerMode();
                }
                break;
            case R.id.shelf_mg_cancel:
                // Only the selection screen reacts by posting event 8; on the normal shelf this
                // button is hidden by openManagerMode.
                if(mPageMode==PAGE_MODE_SELECT){
                    IBusShelfActionEvent event = new IBusShelfActionEvent(8);
                    BusProvider.getEventBus3().post(event);
                }
                break;
            case R.id.shelf_mg_move_bt:
                showFolderList();
                break;
            case R.id.shelf_mg_delete_bt:
                // Deletion runs only after the user confirms in the alert dialog.
                AlertPopDialog.alert(context, null, getResources().getString(R.string.book_shelf_delete_books_altert), null, "确定", "取消", new AlertPopDialog.OnAlertDialogListener() {
                    @Override
                    public void onCancel(Object data) {
                    }

                    @Override
                    public void onConfirm(Object data, boolean checked) {
                        // Checked books are deleted through the presenter first, and only then are
                        // fully checked folders examined.
                        List<ShelfBook> shelfBooks = mShelfAdapter.getCheckedBooks();
                        getP().deleteBookShelf(shelfBooks);
                        //delete form dataList
                        List<ShelfItem> shelfItems = mShelfAdapter.getCheckedItems();
                        for (ShelfItem tmp : shelfItems) {
                            // A folder record is deleted only if it is fully checked and its book
                            // list is null or empty at this point. Example: a checked folder
                            // holding 0 books is deleted, while one still listing 3 books keeps
                            // its folder record.
                            if (tmp instanceof ShelfFolder && tmp.isCheckedAll()) {
                                if (tmp.getBooks() == null || tmp.getBooks().size() <= 0) {
                                    getP().deleteBookFolder((ShelfFolder) tmp);
                                }
                            }
                        }
                        //updata
                        mShelfAdapter.deleteCheckedItems();
                        mShelfAdapter.notifyDataSetChanged();
                        mShelfFolderPopup.dismiss();
                        updateManagerUI();
                        BusProvider.getEventBus3().post(new IBusShelfActionEvent(9)); //上传服务器
                    }
                });
                break;
            case R.id.shelf_mg_private_bt:
                // Marks checked books with lock value 1, clears the checks, and posts event 11,
                // which onShelfEvent in this fragment turns into an upload.
                getP().updateBookLocked(mShelfAdapter.getCheckedBooks(), 1);
                mShelfAdapter.clearChecked();
                mShelfAdapter.notifyDataSetChanged();
                updateManagerUI();
                BusProvider.getEventBus3().post(new IBusShelfActionEvent(11));
                break;

            case R.id.shelf_mg_unprivate_bt:
                // Same flow as the lock button above, but with lock value 0.
                getP().updateBookLocked(mShelfAdapter.getCheckedBooks(), 0);
                mShelfAdapter.clearChecked();
                mShelfAdapter.notifyDataSetChanged();
                updateManagerUI();
                BusProvider.getEventBus3().post(new IBusShelfActionEvent(11));
                break;
            case R.id.shelf_mg_addtag_bt:
                showAddTagDialog();
                break;
            case R.id.manager_shelf_img:
                showPopMenu(v);
                break;
            case R.id.search_buttom:
                UiKitUtil.startSearchActivity(getActivity());
                break;
            case R.id.fb_navigator_floatbutton:
                // The navigator dialog is created fresh on each tap.
                NavigatorItemDialog dialog= new NavigatorItemDialog(getActivity());
                dialog.show();

                break;
        }

    }

    //显示分组窗口
    private void showFolderDetail(ShelfItem shelfData, boolean isManager) {
        // One popup instance is reused; isManager decides whether the books inside can be
        // selected.
        mShelfFolderPopup.show(shelfData, isManager);
    }


    /**
     * show folder selector dialog
     */
    private void showFolderList() {
        // Passes the checked books to the folder selector; what is actually moved comes from this
        // list captured when the dialog opens.
        BookFolderSelectorDialog dialog = new BookFolderSelectorDialog(context, 0, mShelfAdapter.getCheckedBooks(), null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * show add tag dialog
     */
    private void showAddTagDialog() {
        BookShelfTagListDialog dialog = new BookShelfTagListDialog();
        dialog.setCancelable(true);
        // Shown through the child fragment manager with the currently checked books.
        dialog.show(this.getChildFragmentManager(), mShelfAdapter.getCheckedBooks());
    }

    /**
     * The menu is built once and reused, but a new item listener is set on every show; positions
     * 0, 1 and 2 follow the order the items were added.
     */
    private void showPopMenu(final View view) {
        if (popupWindow == null) {
            popupWindow = new MenuPopWindow(context);
            List<MenuPopWindow.BuilderItem> builderItemList = new ArrayList<>();
            MenuPopWindow.BuilderItem builderItem1 = new MenuPopWindow.BuilderItem()
                    .setIcon(R.drawable.bookshelf_manage)
                    .setTitle(getString(R.string.book_shelf_manager));
            builderItemList.add(builderItem1);
            MenuPopWindow.BuilderItem builderItem2 = new MenuPopWindow.BuilderItem()
                    .setIcon(R.drawable.bookshelf_local_import)
                    .setTitle(getString(R.string.book_shelf_import));
            builderItemList.add(builderItem2);
            MenuPopWindow.BuilderItem builderItem3 = new MenuPopWindow.BuilderItem()
                    .setIcon(R.drawable.bookshelf_wifi)
                    .setTitle(getString(R.string.book_shelf_wifi));
            builderItemList.add(builderItem3);
            popupWindow.setList(builderItemList);
        }
        popupWindow.showAtDropDownLeft(view, true);

        popupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View menuView, int position, MenuPopWindow.BuilderItem item) {
                if (position == 0) {
                    // 书架管理
                    Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                    // Toggles manager mode, so this menu entry both enters and leaves it.
                    changeManagerMode();
                } else if (position == 1) {
                    UiKitUtil.startBookImportActivity(getActivity());
                } else if (position == 2) {
                    UiKitUtil.startWifiTransActivity(getActivity());
                }
            }
        });
    }


    /**
     * 后退
     */
    public boolean bookRackBackPressed() {
        // Back first closes an open folder popup, then leaves manager mode on the normal shelf; it
        // returns true when it handled the press. On the selection screen an active manager mode
        // is not closed, so it returns false and the host handles back.
        if (mShelfFolderPopup.isShow()) {
            mShelfFolderPopup.dismiss();
            return true;
        } else if ((mShelfAdapter != null && mShelfAdapter.isShowManager()) && mPageMode == PAGE_MODE_NORMAL) {
            closeManagerMode();
        }else{
            return false;
        }
        return true;
    }


    /**
     * 默认无动画
     */
    protected void openManagerMode() {
        // Calling this again while already in manager mode changes nothing.
        if (mShelfAdapter.isShowManager()) {
            return;
        }
        top_toolbar_menu.setVisibility(View.GONE);
        //元素移除
        if(mShelfItems!=null){
            // The placeholder is taken out so it can't be selected or deleted while managing.
            mShelfItems.remove(addShelfItem);
        }
        // The selection screen gets a cancel button and no bottom action bar or select-all; the
        // normal shelf gets the bottom bar and select-all and notifies the home screen with event
        // 4.
        if(mPageMode==PAGE_MODE_SELECT) {
            shelf_manager_bottom_menu.setVisibility(View.GONE); //管理模式底边栏
            shelf_mg_cancel.setVisibility(View.VISIBLE);
            shelf_mg_select.setVisibility(View.GONE);
        }else{
            shelf_manager_bottom_menu.setVisibility(View.VISIBLE); //管理模式底边栏
            shelf_mg_cancel.setVisibility(View.GONE);
            shelf_mg_select.setVisibility(View.VISIBLE);
            BusProvider.getEventBus3().post(new IBusHomeActionEvent(4));
        }
        shelf_manager_top_menu.setVisibility(View.VISIBLE);
        mAppbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        lay_top_header.setVisibility(View.GONE);  //搜索头隐藏
        layout_sort_filter.setVisibility(View.GONE);
        fb_navigator_floatbutton.setVisibility(View.GONE);
        // Swipe is switched on and the manager flag set before the full repaint, so every cell
        // redraws in manager form.
        mShelfAdapter.enableSwipeItem();    //书架进入管理模式
        mShelfAdapter.setShowManager(true);
        mBannerContainer.setVisibility(View.GONE); //广告栏
        //无切换动画
        mShelfAdapter.notifyDataSetChanged();
        updateManagerUI();
        initSystemBarTint(); //系统顶部栏
    }


    /**
     * 关闭书架管理模式
     * 恢复搜索头等
     */
    protected void closeManagerMode() {
        // On the selection screen this is a no-op, so manager mode lasts for the fragment's whole
        // life there.
        if(mPageMode==PAGE_MODE_SELECT){
            return;
        }
        // Also a no-op when manager mode is already off.
        if (!mShelfAdapter.isShowManager()) {
            return;
        }
        top_toolbar_menu.setVisibility(View.VISIBLE); //主页蓝色头部
        //移除附加元素
       if( mShelfItems!=null){
           // Removing before adding keeps a single placeholder at the end even if one was already
           // in the list.
           mShelfItems.remove(addShelfItem);
           mShelfItems.add(addShelfItem); //添加按钮
       }
        // Notifies the home screen with event 3, the counterpart of the event 4 posted on
        // entering.
        BusProvider.getEventBus3().post(new IBusHomeActionEvent(3));
        shelf_manager_bottom_menu.setVisibility(View.GONE);
        shelf_manager_top_menu.setVisibility(View.GONE);
        mAppbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        lay_top_header.setVisibility(View.VISIBLE);  //搜索头显示
        mBannerContainer.setVisibility(View.VISIBLE);//广告栏
        // Only shows the button; if the parameter isn't "1" it stays GONE from openManagerMode.
        if (AdverseUtil.getInstance().getAdParams("AdShowNavigatorBtn", "1").equals("1")) {
            fb_navigator_floatbutton.setVisibility(View.VISIBLE);
        }
        //正常模式
        mShelfAdapter.disableSwipeItem();
        mShelfAdapter.setShowManager(false);
        // Checks are cleared so the next entry into manager mode starts with nothing selected.
        mShelfAdapter.clearChecked();
        mShelfAdapter.notifyDataSetChanged();
        mShelfFolderPopup.dismiss();
        initSystemBarTint(); //系统顶部栏
    }

    protected void changeManagerMode() {
        if (mShelfAdapter.isShowManager()) {
            closeManagerMode();
        } else {
            openManagerMode();
        }
    }

    /**
     * Sets the select-all label, the title and the enabled state of all five actions and their
     * icons and labels. Outside manager mode, or without data, everything is disabled. With items
     * checked, delete is enabled for any checked item, but move, tag and the two lock actions need
     * at least one checked book. Example: one folder checked with no books gives a title formatted
     * with 0, delete enabled, the rest disabled.
     */
    protected void updateManagerUI() {

        // Also covers a null adapter, since loadBookShelf can call this before manager mode
        // exists.
        if (mShelfAdapter == null || !mShelfAdapter.isShowManager() || mShelfAdapter.getData() == null) {
            shelf_mg_select.setText(getResources().getString(R.string.book_shelf_import_selectall));
            shelf_mg_select.setEnabled(false);


            if(mPageMode==PAGE_MODE_SELECT) {
                shelf_manager_title.setText(getResources().getString(R.string.book_shelf_selector));
            }else{
                shelf_manager_title.setText(getResources().getString(R.string.book_shelf_manager));
            }

            shelf_mg_delete_bt.setEnabled(false);
            shelf_mg_move_bt.setEnabled(false);
            shelf_mg_addtag_bt.setEnabled(false);
            shelf_mg_private_bt.setEnabled(false);
            shelf_mg_unprivate_bt.setEnabled(false);
            iv_delete_icon.setEnabled(false);
            tv_delete.setEnabled(false);
            iv_move_icon.setEnabled(false);
            tv_move.setEnabled(false);
            iv_addtag_icon.setEnabled(false);
            tv_addtag.setEnabled(false);
            iv_private_icon.setEnabled(false);
            tv_private.setEnabled(false);
            iv_unprivate_icon.setEnabled(false);
            tv_unprivate.setEnabled(false);
            return;
        }
        //修改全选按钮
        if (mShelfAdapter.isCheckedAll()) {
            shelf_mg_select.setText(getResources().getString(R.string.book_shelf_import_unselectall));
        } else {
            shelf_mg_select.setText(getResources().getString(R.string.book_shelf_import_selectall));
        }
        //选择按钮生效
        shelf_mg_select.setEnabled(true);

        // No checked items: the title falls back to the mode's plain name and every action is
        // disabled.
        if (mShelfAdapter.getCheckedItems().size() <= 0) {
            if(mPageMode==PAGE_MODE_SELECT) {
                shelf_manager_title.setText(getResources().getString(R.string.book_shelf_selector));
            }else{
                shelf_manager_title.setText(getResources().getString(R.string.book_shelf_manager));
            }

            //至少选择一个
            shelf_mg_delete_bt.setEnabled(false);
            shelf_mg_move_bt.setEnabled(false);
            shelf_mg_addtag_bt.setEnabled(false);
            shelf_mg_private_bt.setEnabled(false);
            shelf_mg_unprivate_bt.setEnabled(false);
            iv_delete_icon.setEnabled(false);
            tv_delete.setEnabled(false);
            iv_move_icon.setEnabled(false);
            tv_move.setEnabled(false);
            iv_addtag_icon.setEnabled(false);
            tv_addtag.setEnabled(false);
            iv_private_icon.setEnabled(false);
            tv_private.setEnabled(false);
            iv_unprivate_icon.setEnabled(false);
            tv_unprivate.setEnabled(false);
        } else {
            // The title count uses checked books, not checked items, so checked folders don't
            // raise it.
            int selBookSize = mShelfAdapter.getCheckedBooks().size();
            shelf_manager_title.setText(String.format(getResources().getString(R.string.book_shelf_mg_sel_title), selBookSize));
            shelf_mg_delete_bt.setEnabled(true);
            iv_delete_icon.setEnabled(true);
            tv_delete.setEnabled(true);
            if (selBookSize > 0) {
                shelf_mg_move_bt.setEnabled(true);
                shelf_mg_addtag_bt.setEnabled(true);
                shelf_mg_private_bt.setEnabled(true);
                shelf_mg_unprivate_bt.setEnabled(true);
                iv_move_icon.setEnabled(true);
                tv_move.setEnabled(true);
                iv_addtag_icon.setEnabled(true);
                tv_addtag.setEnabled(true);
                iv_private_icon.setEnabled(true);
                tv_private.setEnabled(true);
                iv_unprivate_icon.setEnabled(true);
                tv_unprivate.setEnabled(true);
            } else {
                shelf_mg_move_bt.setEnabled(false);
                shelf_mg_addtag_bt.setEnabled(false);
                shelf_mg_private_bt.setEnabled(false);
                shelf_mg_unprivate_bt.setEnabled(false);
                iv_move_icon.setEnabled(false);
                tv_move.setEnabled(false);
                iv_addtag_icon.setEnabled(false);
                tv_addtag.setEnabled(false);
                iv_private_icon.setEnabled(false);
                tv_private.setEnabled(false);
                iv_unprivate_icon.setEnabled(false);
                tv_unprivate.setEnabled(false);
            }
        }
    }

    /**
     * 处理事件与数据更新
     *
     * @param event 通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfEvent(IBusShelfActionEvent event) {
        // Runs on the main thread so it can touch views; unlisted ids are ignored.
        switch (event.getEventId()) {
            case 3: // 书架长按管理模式
                openManagerMode();
                break;
            case 6: // 管理模式，更新选中书籍，子model 更新文件夹数据，后更新书籍标签
                updateManagerUI();
                mShelfAdapter.notifyDataSetChanged();
                getP().uploadBookShelf(true);
                break;
            case 1: // 更新列表
                // Loads first and uploads afterwards.
                getP().loadBookShelf(); // 优先载入本地
                getP().uploadBookShelf(true); // 最后在上传状态到服务器
                break;
            case 9: // 更新云端
                // Events 9 and 11 both end up in the same upload call.
                getP().uploadBookShelf(true);
                break;
            case 11: // 更新上传云端
                getP().uploadBookShelf(true);
                break;
            case 2:
                // Event 2 only recomputes button states without a full repaint.
                updateManagerUI();
                break;
        }
    }

    @Override
    public BookRackPresent newP() {
        return new BookRackPresent();
    }


    /**
     * 获取当前fragment名字
     *
     * @return page name
     */
    @Override
    public String getPageName() {
        return PageName.SHELF.getValue();
    }


    /**
     * add tool bar
     */
    private void setCollapsingToolbar() {
        // Picks toolbar colors and icons by how far the app bar has collapsed. Example with a
        // scroll range of 300 and a toolbar 56 high: 300 gives white, 244 to 299 gives light white
        // with dark icons, and 0 to 56 gives transparent with white icons. Offsets from 57 to 243
        // change nothing, so the last look stays.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // At full collapse only the background changes, so the icons keep the dark set
                // from the band before.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - mToolbar.getHeight()) {
                    search_buttom.setImageResource(R.mipmap.search_icon_black);
                    sign_in.setImageResource(R.drawable.sign_in_black);
                    manager_shelf_img.setImageResource(R.mipmap.book_read_menu_black);
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
                } else if (Math.abs(verticalOffset) <= mToolbar.getHeight()) {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    search_buttom.setImageResource(R.mipmap.search_icon_white);
                    sign_in.setImageResource(R.drawable.sign_in);
                    manager_shelf_img.setImageResource(R.mipmap.book_read_menu);

                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        // Layout the base fragment inflates and binds the fields above against.
        return R.layout.fragment_home_bookrack;
    }
}
