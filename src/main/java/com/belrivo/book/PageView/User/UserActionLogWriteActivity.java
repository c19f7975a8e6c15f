/*
 * Screen for writing and publishing a log entry made of text plus up to six attachment tiles
 * (pictures, shelf books or folders) shown in a three-column grid. initData seeds the shared
 * mUserActionItems list with either a book passed in the intent or the "add" tile. It then wires
 * the emoticon keyboard widget, the full-screen image viewer, the draggable grid and a bottom menu
 * that opens the camera, the album or the book rack picker. The keyboard widget's send callbacks
 * append items, and updateContentListUI re-places the add tile after every change. Publishing
 * uploads any pictures through the presenter first, then publishes the log; the presenter reports
 * back through publishResult.
 */
package com.belrivo.book.PageView.User;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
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
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.belrivo.book.Adapter.UserAdapter.UserActionLogContentWriteAdapter;
import com.belrivo.book.PageView.bookrack.BookRackSelectorActivity;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.keyboard.widget.UUKeyboardWidget;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.book.mvp.bean.UserActionItem;
import com.belrivo.book.mvp.bean.UserActionItemBook;
import com.belrivo.book.mvp.bean.UserActionItemFolder;
import com.belrivo.book.mvp.bean.UserActionItemFunc;
import com.belrivo.book.mvp.bean.UserActionItemPic;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.mvp.present.UserActionLogWritePresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.v40.UploadImageFileResponse;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.UserUtil.PermissionLevelUtil;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.BottomActionDialog;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.panghaha.it.testchatdemo.bean.TextChatBean;
import com.panghaha.it.testchatdemo.common.EmoticonsKeyBoardChat;
import com.panghaha.it.testchatdemo.common.PhotoSelectorUtils;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * @Description :日志发布页
 */
public class UserActionLogWriteActivity extends BaseActivity<UserActionLogWritePresent> {

    private static final String TAG = UserActionLogWriteActivity.class.getName();
    /**
     * Intent extra key holding a ShelfBook; when present, the page opens with that book already
     * attached instead of the add tile.
     */
    public static final String KEY_SELECTED_SHELF_BOOK = "selected-shelf-book";


    @BindView(R.id.lay_top_menu)
    RelativeLayout lay_top_menu;
    @BindView(R.id.et_chat)
    EmoticonsEditText et_chat;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_recycleView)
    RecyclerView rv_recycleView;

    /**
     * The one list of attachment tiles, shared with the adapter through setNewData and read by
     * publishing, closing and the image viewer. It holds at most one add tile, always at the end.
     */
    List<UserActionItem> mUserActionItems = new ArrayList<>();
    /**
     * Single add-tile instance; every remove(addIcon) relies on this same object identity to take
     * it out of the list.
     */
    UserActionItemFunc addIcon;
    UserActionLogContentWriteAdapter mUserActionLogContentWriteAdapter;
    DelayLoadDialog publishDialog;
    BottomActionDialog userActionLogSelectorDialog;

    UUKeyboardWidget mKeyBoardwidget;

    TransferConfig transfereeConfig;
    Transferee transferee;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_actionlog_write;
    }

    @Override
    public UserActionLogWritePresent newP() {
        return new UserActionLogWritePresent();
    }

    @Override
    public String getPageName() {
        return PageName.USER_ACTION_LOG_WRITE.getValue();
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The status bar is made transparent in initSystemBarTint, so the top menu is pushed down
        // by the bar height to avoid being drawn under it. This cast assumes the menu's parent is
        // a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusView = rootView.findViewById(R.id.lay_top_menu);
            //获取到状态栏高度
            int statusHeight = StatusBarUtil.getStatusBarHeight(context);
            LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            statusParams.topMargin = statusHeight;
        }
        transferee = Transferee.getDefault(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With a preselected book, the list starts without the add tile; the tile only appears
        // after the first updateContentListUI call.
        UserActionItemBook book = null;
        ShelfBook shelfBook = getIntent().getParcelableExtra(KEY_SELECTED_SHELF_BOOK);
        addIcon = new UserActionItemFunc();
        addIcon.setCategory(10);
        if (shelfBook != null) {
            book = new UserActionItemBook();
            book.setBookname(shelfBook.getBookname());
            book.setBookUrl(shelfBook.getBookUrl());
            book.setBookpic(shelfBook.getBookpic());
            book.setAuthorname(shelfBook.getAuthorname());
            book.setBookid(shelfBook.getBookid());
            book.setUnionid(shelfBook.getUnionid());
            book.setContenttype(shelfBook.getContenttype());
            mUserActionItems.add(book);
        } else {
            mUserActionItems.add(addIcon);
        }

        initKeyBoardBar();
        intitTransferee();
        initDragRecycleView();
        publishDialog = new DelayLoadDialog(context);

        // Action ids decide the branch below: 0 opens the camera, 1 opens the album, and any other
        // id (here 2) opens the book rack picker. Each branch first checks a user permission level
        // passed as a string and returns silently if hasPermission refuses.
        List<BottomActionDialog.ActionItem> menus = new ArrayList<BottomActionDialog.ActionItem>();
        menus.add(new BottomActionDialog.ActionItem(2, "从藏书楼选", null));
        menus.add(new BottomActionDialog.ActionItem(1, "从相册选择", null));
        menus.add(new BottomActionDialog.ActionItem(0, "拍摄", "图片或视频"));
        userActionLogSelectorDialog = new BottomActionDialog(UserActionLogWriteActivity.this, menus, new BottomActionDialog.OnItemClickListener() {
            @Override
            public void onClick(List<BottomActionDialog.ActionItem> selectedItemList) {
                if (selectedItemList.get(0).id == 0) {
                    if (!PermissionLevelUtil.hasPermission(context, "3", "功能未解锁，请升级用户等级！")) {
                        return;
                    }
                    PhotoSelectorUtils.startCamera(UserActionLogWriteActivity.this, 10011);
                } else if (selectedItemList.get(0).id == 1) {
                    if (!PermissionLevelUtil.hasPermission(context, "3", "功能未解锁，请升级用户等级！")) {
                        return;
                    }
                    // Request 10012 asks the album for at most 6 photos, matching the six-tile
                    // limit kept in updateContentListUI.
                    PhotoSelectorUtils.choosePhoto(UserActionLogWriteActivity.this, 10012, 6);
                } else {
                    if (!PermissionLevelUtil.hasPermission(context, "2", "功能未解锁，请升级用户等级！")) {
                        return;
                    }
                    UiKitUtil.startBookRackSelectorActivity(UserActionLogWriteActivity.this, BookRackSelectorActivity.REQUEST_CODE_BOOK_SELECT);
                }
            }
        });

    }

    private void initDragRecycleView() {
        rv_recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        int imageSpace = ScreenUtils.dpToPxInt(3f);

        mUserActionLogContentWriteAdapter = new UserActionLogContentWriteAdapter();
        mUserActionLogContentWriteAdapter.setNewData(mUserActionItems);
        // Guard so the spacing decoration is added only once; adding it again on a repeated call
        // would stack the offsets.
        if (rv_recycleView.getItemDecorationCount() <= 0) {
            rv_recycleView.addItemDecoration(new GridSpacingItemDecoration(3, imageSpace, true));
        }

        rv_recycleView.setAdapter(mUserActionLogContentWriteAdapter);
        mUserActionLogContentWriteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a tile is handled. The tile is looked up by position
                // and then removed from the shared list by object, and updateContentListUI
                // restores the add tile if the count drops below six.
                if (view.getId() == R.id.iv_delete) {
                    UserActionItem userActionItem = mUserActionLogContentWriteAdapter.getData().get(position);
                    mUserActionItems.remove(userActionItem);
                    updateContentListUI();
                }
            }
        });


        rv_recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile opens the source menu; any other tile opens the viewer. The click
                // position works as the viewer index because the add tile is only ever last and
                // getTransferPicture skips only that tile.
                if (mUserActionLogContentWriteAdapter.getItem(position).getCategory() == UserActionItem.ITEM_CATEGORY_FUNC) {
                    userActionLogSelectorDialog.show();
                } else {
                    transfereeConfig.setSourceImageList(getTransferPicture());
                    transfereeConfig.setNowThumbnailIndex(position);
                    // 显示
                    transferee.apply(transfereeConfig)
                            .show();
                }
            }
        });

        final OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag start pos =" + pos);

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                LogUtils.d("from: " + from + " to: " + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag end: " + pos);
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
        // Keeps the add tile fixed. A drag that starts on it, or would swap with it, is refused,
        // so it stays last and the index mapping used by the image viewer holds. The tile's
        // category is read from the item view's tag.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mUserActionLogContentWriteAdapter) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                //禁止 添加图标 移动 和交换位置
                if (source.itemView.getTag() != null && (int) source.itemView.getTag() == UserActionItem.ITEM_CATEGORY_FUNC) {
                    return false;
                }
                if (target.itemView.getTag() != null && (int) target.itemView.getTag() == UserActionItem.ITEM_CATEGORY_FUNC) {
                    return false;
                }
                return super.onMove(recyclerView, source, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_recycleView);
        // Drag is allowed in all four directions because the grid has three columns, so reordering
        // needs horizontal moves as well as vertical ones.
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mUserActionLogContentWriteAdapter.setOnItemSwipeListener(onItemSwipeListener);
        mUserActionLogContentWriteAdapter.enableDragItem(itemTouchHelper);
        // Drag is started from the picture view inside each tile.
        mUserActionLogContentWriteAdapter.setToggleViewId(R.id.iv_picture);
        mUserActionLogContentWriteAdapter.setOnItemDragListener(listener);
        rv_recycleView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                UserActionItem userActionItem = mUserActionLogContentWriteAdapter.getData().get(position);
                // Long press vibrates for 70 ms only on content tiles, as feedback that a drag can
                // begin. The add tile gets no feedback since it cannot move.
                if (userActionItem.getCategory() != UserActionItem.ITEM_CATEGORY_FUNC) {
                    //手动震动
                    Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                }
            }
        });
    }


    /**
     * Must run before any tile is clicked, since the click handler fills this config's image list
     * and index. Binding to the grid with iv_picture lets the viewer locate each tile's thumbnail
     * view.
     */
    private void intitTransferee() {
        transfereeConfig = TransferConfig.build()
                .setMissPlaceHolder(R.drawable.ic_empty_photo)
                .setErrorPlaceHolder(R.drawable.ic_empty_photo)
                .setProgressIndicator(new ProgressPieIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .enableDragClose(true)
                .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                    @Override
                    public void onLongClick(ImageView imageView, String imageUri, int pos) {

                    }
                })
                .bindRecyclerView(rv_recycleView, R.id.iv_picture);
    }

    private void initKeyBoardBar() {
        mKeyBoardwidget = new UUKeyboardWidget(this, (EmoticonsKeyBoardChat) findViewById(R.id.keyboard), new UUKeyboardWidget.ChatKeyboardSendListener() {
            @Override
            public void onSendText(String content) {
                TextChatBean bean = new TextChatBean();
            }

            @Override
            public void onOnSizeChanger() {

            }

            @Override
            public void onSendImg(Bitmap bitmap, byte[] byteArray) {
                // Raw image bytes are written to a temp file named by the current millisecond time
                // with a .jpg suffix, and that file path is added as a picture tile.
                String path = BookCacheManager.getInstance().saveTempFile(System.currentTimeMillis() + ".jpg", byteArray);
                List<String> imgList = new ArrayList<>();
                imgList.add(path);
                //发送图片
                addPicture(imgList);
            }

            @Override
            public void onSendImg(List<String> imgList) {
                //发送图片
                addPicture(imgList);
            }

            @Override
            public void onSendBooks(List<ShelfBook> shelfBooks) {

                //发送藏书
                addShelfItem(shelfBooks);
            }
        });

        mKeyBoardwidget.initEmoticonsKeyBoardBar();
    }

    /**
     * 获取用于图片查看器中查看的图片列表
     */
    private List<String> getTransferPicture() {
        List<String> urls = new ArrayList<>();
        if (mUserActionItems == null) return urls;
        for (UserActionItem item : mUserActionItems) {
            if (item instanceof UserActionItemFunc) {
                continue;
            }
            String url = item.getCover();
            if (StringUtils.isEmpty(url)) {
                url = "assets://ic_empty_photo.png";
            }
            urls.add(url);
        }
        return urls;
    }

    private void addPicture(List<String> imgList) {
        // The add tile is removed first so new pictures go before it; updateContentListUI then
        // appends it again only if fewer than six items remain.
        mUserActionItems.remove(addIcon);
        for (String path : imgList) {
            UserActionItemPic pic = new UserActionItemPic();
            pic.setCategory(2);
            pic.setPath(path);
            mUserActionItems.add(pic);
        }
        updateContentListUI();
    }

    /**
     * Returns null for a null list, which publishActionLog checks before uploading; otherwise it
     * keeps only tiles whose category equals ITEM_CATEGORY_PIC.
     */
    private List<UserActionItem> getPictures(List<UserActionItem> items) {
        if (items == null) return null;
        List<UserActionItem> pictures = new ArrayList<>();
        for (UserActionItem item : items) {
            if (item.getCategory() == UserActionItem.ITEM_CATEGORY_PIC) {
                pictures.add(item);
            }
        }
        return pictures;
    }

    /**
     * Copies each chosen shelf entry's fields into a new tile, setting category 0 for a book and 1
     * for a folder; entries of any other type are skipped.
     */
    private void addShelfItem(List<ShelfBook> shelfItems) {
        mUserActionItems.remove(addIcon);
        for (ShelfItem item : shelfItems) {
            if (item instanceof ShelfBook) {
                UserActionItemBook bookItem = new UserActionItemBook();
                bookItem.setCategory(0);
                ShelfBook book = (ShelfBook) item;
                bookItem.setBookid(book.getBookid());
                bookItem.setUnionid(book.getUnionid());
                bookItem.setAuthorname(book.getAuthorname());
                bookItem.setBookname(book.getBookname());
                bookItem.setBookpic(book.getBookpic());
                bookItem.setBookUrl(book.getBookUrl());
                mUserActionItems.add(bookItem);
            } else if (item instanceof ShelfFolder) {
                UserActionItemFolder folderItem = new UserActionItemFolder();
                folderItem.setCategory(1);
                ShelfFolder folder = (ShelfFolder) item;
                folderItem.setDirname(folder.getDirname());
                folderItem.setUserdirid(folder.getUserdirid());
                folderItem.setFpic1(folder.getPic1());
                folderItem.setFpic2(folder.getPic2());
                folderItem.setFpic3(folder.getPic3());
                folderItem.setFpic4(folder.getPic4());
                folderItem.setFpic5(folder.getPic5());
                folderItem.setUserId(folder.getUserId());
                mUserActionItems.add(folderItem);
            }
        }
        updateContentListUI();
    }

    /**
     * Caps the grid at six tiles in total by showing the add tile only while there is room. For
     * example, 4 pictures get the add tile appended (5 tiles shown), while 6 pictures leave it
     * out. The list can still hold more than six content items if a single add pushes it past the
     * limit.
     */
    private void updateContentListUI() {
        mUserActionItems.remove(addIcon);
        if (mUserActionItems.size() < 6) {
            mUserActionItems.add(addIcon);
        }
        mUserActionLogContentWriteAdapter.setNewData(mUserActionItems);
        mUserActionLogContentWriteAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing happens if the text is empty, even when attachments exist. The attachments are
     * copied into a new list without the add tile before being set as the log's albums.
     */
    private void publishActionLog() {
        if (StringUtils.isEmpty(et_chat.getText().toString())) {
            return;
        }
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        UserActionLog actionLog = new UserActionLog();
        actionLog.setContent(et_chat.getText().toString());
        actionLog.setNick(userInfo.getNick());
        actionLog.setHeadImg(userInfo.getHeadImg());
        actionLog.setUserId(Long.valueOf(userInfo.getUserId()));
        List<UserActionItem> itemList = new ArrayList<>();
        if (mUserActionItems.size() > 0) {
            itemList.addAll(mUserActionItems);
        }
        itemList.remove(addIcon);
        actionLog.setAlbums(itemList);
        publishDialog.show("发布中请稍后！");
        List<UserActionItem> pictures = getPictures(itemList);
        // With pictures present, the log is published only after the upload succeeds; on upload
        // failure the loading dialog is closed here. In both paths the dialog is otherwise closed
        // by publishResult.
        if (pictures != null && pictures.size() > 0) {
            //先上传图片
            getP().uploadPicture(getPictures(itemList), new UserActionLogWritePresent.UploadImageCallback() {
                @Override
                public void onSuccess(List<UploadImageFileResponse.ImageFileInfo> imageFileInfoList) {
                    getP().publishActionLog(actionLog);
                }

                @Override
                public void onError(NetError error) {
                    //上传失败
                    ToastUtils.show(context, "由于网络原因，图片上传失败，请重试！");
                    publishDialog.dismiss();
                }
            });
        } else {
            //没有图片时
            getP().publishActionLog(actionLog);
        }
    }

    /**
     * Called with the server result of publishing. Code "0" closes the page; any other code keeps
     * the page open and shows the returned message so the user can try again.
     */
    public void publishResult(String resultCode, String message) {
        if (resultCode.equals("0")) {
            //成功
            publishDialog.dismiss();
            finish();
        } else {
            //失败
            ToastUtils.show(context, "发布失败，错误描述:" + message);
            publishDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results from the camera, album and book rack picker are passed to the keyboard
        // widget, whose send callbacks then add the chosen items.
        mKeyBoardwidget.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish, R.id.keyboard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeActivity();
                break;
            case R.id.tv_publish:
                publishActionLog();
                break;
            case R.id.keyboard:
                mKeyBoardwidget.getKeyBoard().reset();
                break;
        }
    }

    /**
     * Reads the text from the keyboard widget's own edit field. The page closes at once only when
     * that text is empty and no attachment other than the add tile exists; otherwise the user must
     * confirm discarding the draft.
     */
    private void closeActivity() {
        String content = mKeyBoardwidget.getKeyBoard().getEtChat().getText().toString();
        List<UserActionItem> itemList = new ArrayList<>();
        itemList.addAll(mUserActionItems);
        itemList.remove(addIcon);
        if (StringUtils.isEmpty(content) && itemList.size() <= 0) {
            finish();
        } else {
            AlertPopDialog.alert(this, null, getResources().getString(R.string.user_action_log_write_cancel_alert_tips), null, "确定", "取消", new AlertPopDialog.OnAlertDialogListener() {
                @Override
                public void onConfirm(Object object, boolean isSelected) {
                    finish();
                }

                @Override
                public void onCancel(Object object) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
