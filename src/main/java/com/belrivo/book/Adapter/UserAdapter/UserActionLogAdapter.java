/*
 * Binds each user activity entry in a feed: avatar, nickname, emoticon-filtered text, time,
 * comment and like counts, and a nested grid of attached books, folders and pictures drawn by
 * UserActionLogAlbumsAdapter. Taps open user, detail, book or folder screens through UiKitUtil, or
 * hand the picture URLs to the Transferee viewer. Liking is gated by PermissionLoginUtil and
 * updates the entry at once; giveLikeActionLog then sends the new state and undoes it on failure.
 * Entries owned by the logged-in user get a popup menu whose delete item asks for confirmation,
 * calls the server and removes the entry from the data list on success.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UserActionItem;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class UserActionLogAdapter extends BaseQuickAdapter<UserActionLog, BaseViewHolder> {
    /**
     * Picture viewer used for album taps; only the constructor taking it sets it.
     */
    Transferee transferee;
    public UserActionLogAdapter(Transferee transferee) {
        super(R.layout.item_user_action_log);
        this.transferee=transferee;
    }
    public UserActionLogAdapter(List<UserActionLog> data) {
        super(R.layout.item_user_action_log, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserActionLog item) {
        final ImageView userIconView = helper.getView(R.id.iv_user_icon);
        TextView nicknameView = helper.getView(R.id.tv_nickname);
        final TextView actDescView = helper.getView(R.id.tv_actDesc);
        TextView timestampView = helper.getView(R.id.tv_timestamp);
        TextView commentNumView = helper.getView(R.id.tv_commentNum); //用户评论数
        final TextView tv_likeNum = helper.getView(R.id.tv_likeNum);
        final ImageView iv_like_icon = helper.getView(R.id.iv_like_icon);
        LinearLayout likeLayout = helper.getView(R.id.layout_likeNum);
        LinearLayout commentLayout = helper.getView(R.id.layout_commentNum);
        RelativeLayout userInfoLayout = helper.getView(R.id.lay_user_info);
        final LinearLayout moreActionLayout = helper.getView(R.id.lay_more_action);
        final RecyclerView lay_list_recyclerView = helper.getView(R.id.lay_list_recyclerView); //内容--列表
        // Touches on the nested grid are forwarded to the entry's own view so the whole row
        // handles them, and the listener returns whatever the item view's handling returns.
        lay_list_recyclerView.setOnTouchListener(new View.OnTouchListener() { //触摸事件交给整个条目处理
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
        // An empty avatar URL loads null so Glide clears the recycled view instead of leaving the
        // previous entry's avatar in place.
        if(!TextUtils.isEmpty(item.getHeadImg())){
            Glide.with(mContext).load(item.getHeadImg()).apply(GlideRequestOptionsUtil.optionsDisk).into(userIconView);
        }else{
            Glide.with(mContext).load((String) null).into(userIconView);
        }

        nicknameView.setText(item.getNick());

        SimpleCommonUtils.spannableEmoticonFilter(actDescView,item.getContent());


        // The stored time is multiplied by 1000L to turn seconds into milliseconds; the long
        // literal keeps the multiplication in long arithmetic.
        timestampView.setText(StringUtils.dateConvertSimple(item.getTimeStamp() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        commentNumView.setText(StringUtils.conversionDS(item.getCommentNum(), 1));
        tv_likeNum.setText(StringUtils.conversionDS(item.getLikeNum(), 1));
        // Only a flag of 1 shows the liked icon; 0 or any other value shows the unliked one.
        if(item.getIslike()==1){
            iv_like_icon.setImageResource(R.mipmap.icon_liked);
        }else{
            iv_like_icon.setImageResource(R.mipmap.icon_unlike);
        }
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle runs only when PermissionLoginUtil grants the "LOGIN" request; a
                // denial leaves the entry unchanged.
                PermissionLoginUtil.requestPermission(mContext,"LOGIN", new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        //点赞操作
                        item.setIslike(item.getIslike()==0 ? 1 : 0) ;
                        giveLikeActionLog(item);
                        // The icon and count change right away without waiting for the server;
                        // giveLikeActionLog reverses both on failure. Example: flag 0 and count 5
                        // becomes flag 1 and count 6 here, and a failed request turns it back to
                        // flag 0 and count 5.
                        if(item.getIslike() == 1){ //点赞
                            item.setLikeNum(item.getLikeNum()+1);
                            iv_like_icon.setImageResource(R.mipmap.icon_liked);
                            tv_likeNum.setText(StringUtils.conversionDS(item.getLikeNum(), 1));
                        }else{ //取消点赞
                            item.setLikeNum(item.getLikeNum()-1);
                            iv_like_icon.setImageResource(R.mipmap.icon_unlike);
                            tv_likeNum.setText(StringUtils.conversionDS(item.getLikeNum(), 1));
                        }
                    }
                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                    }
                });

            }
        });
        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiKitUtil.startUserSpaceDetailActivity(mContext,item.getUserId());
            }
        });
        commentNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiKitUtil.startUserActionLogDetailActivity(mContext,item);
            }
        });

        // A fresh inner adapter is built on every bind, so the nested grid always shows this
        // entry's items even when the row is recycled.
        UserActionLogAlbumsAdapter adapter = new UserActionLogAlbumsAdapter();
        ArrayList<UserActionItem> list = new ArrayList<>();
        // getDisplayListAlbums fills the list passed in and returns the column count; setSpanCount
        // must get the same value because the inner adapter picks its picture view by it.
        final int spanCount = item.getDisplayListAlbums(list);
        adapter.setNewData(list);
        adapter.setSpanCount(spanCount);
        // A grid layout manager is set only for a positive column count.
        if (spanCount > 0) {
            lay_list_recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // Recycled rows already carry the decoration from an earlier bind, and adding another
            // would stack more spacing, so it is added only when none exists.
            if (lay_list_recyclerView.getItemDecorationCount() <= 0) {
                lay_list_recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,0, false));
            }
        }
        lay_list_recyclerView.setAdapter(adapter);
        adapter.disableSwipeItem();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserActionItem actionItem = (UserActionItem)adapter.getItem(position);
                if(actionItem.getCategory()==UserActionItem.ITEM_CATEGORY_BOOK){
                    ShelfBook shelfBook= actionItem.getShelfBook();
                    UiKitUtil.startBookDetailActivity(mContext,shelfBook);
                }else if(actionItem.getCategory()==UserActionItem.ITEM_CATEGORY_PIC){
                    // The thumbnail view id must match what UserActionLogAlbumsAdapter shows:
                    // iv_picture1 in a one-column grid, iv_picture otherwise, so the viewer can
                    // find the clicked thumbnail.
                    int imgid = R.id.iv_picture;
                    if (spanCount == 1) {
                        imgid = R.id.iv_picture1;
                    }
                    // Builds the URL list from the whole inner data set and opens the viewer at
                    // the clicked position.
                    List<String> sourceUrlList = getTransferPicture(adapter.getData());
                    TransferConfig config = buildTransferConfig(sourceUrlList, lay_list_recyclerView, imgid, position);
                    transferee.apply(config).show();
                }else if(actionItem.getCategory()==UserActionItem.ITEM_CATEGORY_FOLDER){
                    ShelfFolder folderData= actionItem.getShelfFoler();
                    UiKitUtil.startShelfFolderActivity(mContext,folderData);
                }
            }
        });

        // The more-actions button is shown only when the logged-in user's id equals the entry's
        // user id; otherwise it is hidden, which also resets visibility on recycled rows.
        if(LoginUtil.getInstance().getUserLongId().equals(item.getUserId())){
            moreActionLayout.setVisibility(View.VISIBLE);
            moreActionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showActionLogPopMenu(view,item);
                }
            });
        }else{
            moreActionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation first; only a confirmed dialog sends the delete request for the
     * entry's topic id. On success the entry is removed from the adapter data and the whole list
     * is redrawn; cancel does nothing.
     */
    public void deleteActionLog(final  UserActionLog log) {
        AlertPopDialog.alert(mContext, null, mContext.getResources().getString(R.string.user_action_log_delete_alert_tips), null,
                "确定","取消",
                new AlertPopDialog.OnAlertDialogListener(){

                    @Override
                    public void onConfirm(Object extra, boolean checked) {
                        ApiMangerClient.DeleteActionLogRequest(log.getTopicId())
                                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                                .compose(XApi.<DataResponse<Void>>getScheduler())
                                .subscribe(new ApiSubcriber<DataResponse<Void>>(){
                                    @Override
                                    public void onNext(DataResponse<Void> httpResult) {
                                        getData().remove(log);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailure(NetError error) {

                                    }
                                });

                    }

                    @Override
                    public void onCancel(Object extra) {

                    }
                });
    }

    /**
     * Created on first use and then reused for every entry; its menu list and bound entry are
     * replaced each time it is shown.
     */
    MenuPopWindow actionPopupWindow = null;
    private static final int ACTION_DELETE = 0;
    private void showActionLogPopMenu(View view, UserActionLog log) {
        if (actionPopupWindow == null) {
            actionPopupWindow = new MenuPopWindow(mContext);
        }
        // The entry is stored on the window so the click handler reads the entry the menu was last
        // opened for, not one captured by an earlier listener.
        actionPopupWindow.setBindObject(log);
        List<MenuPopWindow.BuilderItem> list = new ArrayList<>();
        list.add(new MenuPopWindow.BuilderItem().setAction(ACTION_DELETE).setTitle("删除"));
        actionPopupWindow.setList(list);
        actionPopupWindow.updateThemeLightOrNight(false);
        actionPopupWindow.showAtDropDownRight(view);
        // A new listener replaces the previous one on each show; the only action is ACTION_DELETE,
        // which goes through deleteActionLog and its confirmation dialog.
        actionPopupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View windowView, int position, MenuPopWindow.BuilderItem item) {
                UserActionLog log = (UserActionLog)actionPopupWindow.getBindObject();
                if (item.action == ACTION_DELETE) {
                    deleteActionLog(log);
                }
            }
        });

    }
    /**
     * Sends the topic id and the current like flag, so the caller must update the flag first.
     * A failure flips the flag and count back and redraws the list.
     */
    private void giveLikeActionLog(UserActionLog log) {
        ApiMangerClient.GiveLikeActionLogRequest(log.getTopicId(),log.getIslike())
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<Void>>(){
                    @Override
                    public void onFailure(NetError error) {
                        // Flips the flag back first, then moves the count in the direction of the
                        // restored flag: a failed like (flag 1, count 6) becomes flag 0 and count
                        // 5, and a failed unlike (flag 0, count 4) becomes flag 1 and count 5.
                        log.setIslike(log.getIslike() == 0 ? 1 : 0);
                        log.setLikeNum(log.getLikeNum() + (log.getIslike() == 1 ? 1 : -1));
                        notifyDataSetChanged();
                        ToastUtils.show(mContext, mContext.getString(R.string.data_error));
                    }
                    @Override
                    public void onNext(DataResponse<Void> httpResult) {
                        //成功无需处理
                    }
                });
    }

    /**
     * Collects one URL per item except FUNC entries, in data order; a null list gives an empty
     * result. An item with no cover gets the bundled placeholder asset, so every non-FUNC item
     * still gets a place in the list.
     */
    private List<String> getTransferPicture(List<UserActionItem> l) {
        List<String> list = new ArrayList<>();
        if (l == null) {
            return list;
        }
        for (UserActionItem item : l) {
            if (item.getCategory() == UserActionItem.ITEM_CATEGORY_FUNC) {
                continue;
            }
            String url = item.getCover();
            if (StringUtils.isEmpty(url)) {
                url = "assets://ic_empty_photo.png";
            }
            list.add(url);
        }
        return list;
    }

    /**
     * Configures the Transferee viewer for the URL list starting at position, with ic_empty_photo
     * for missing or failed images, a pie progress and number page indicator, loading only the
     * shown image, and drag-to-close. bindRecyclerView ties it to the thumbnails with imgId inside
     * the given grid.
     */
    private TransferConfig buildTransferConfig(List<String> urlList, RecyclerView recyclerView, int imgId, int position) {
        return TransferConfig.build()
                .setSourceImageList(urlList) //设置原始图片地址的集合
                .setNowThumbnailIndex(position) //当前点击的图片
                .setMissPlaceHolder(R.drawable.ic_empty_photo) //设置加载失败占位图
                .setErrorPlaceHolder(R.drawable.ic_empty_photo) //设置加载错误占位图
                .setProgressIndicator(new ProgressPieIndicator()) //设置自定义加载进度条
                .setIndexIndicator(new NumberIndexIndicator()) //设置自定义页码指示器
                .setJustLoadHitImage(true) //是否只加载当前显示的大图。大图是否只加载当前显示的大图 true：是  false：不是，预览的时候会预先加载前一张图片和后一张图片
                .enableDragClose(true) //是否启用上拉/下拉关闭。启用上拉下拉关闭功能 true:是 false:不是
                .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() { //设置长按图片的回调
                    // Long-pressing an image in the viewer does nothing.
                    @Override
                    public void onLongClick(ImageView imageView, String imageUri, int pos) {
                    }
                })
                .bindRecyclerView(recyclerView, imgId);
    }
}
