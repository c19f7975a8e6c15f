/*
 * Shows one comment from the launching intent above a paged list of its replies, and lets the user
 * like the comment and post or delete replies. initView reads the comment. initData then builds
 * the end-of-list marker, the emoticon keyboard and the header. requestRefresh and requestLoadMore
 * ask the presenter for a page of replies, and showUserComments takes each page and advances the
 * paging state. mReplyLog holds whom the next reply answers: tapping another user's reply points
 * it there, while sending a reply or a drag outside the keyboard points it back at the comment.
 * Likes change on screen first, and undoLike flips them back if the request fails.
 */
package com.belrivo.book.PageView.User;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.UserAdapter.UserCommentDetailAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.event.IBusUserCommentActionEvent;
import com.belrivo.book.keyboard.widget.UUKeyboardWidget;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.mvp.present.UserCommentsDetailPresent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.UserUtil.PermissionLevelUtil;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.dialog.BottomActionDialog;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.panghaha.it.testchatdemo.bean.TextChatBean;
import com.panghaha.it.testchatdemo.common.EmoticonsKeyBoardChat;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are UserCommentLog items, and getP() returns the UserCommentsDetailPresent that loads,
 * posts and deletes replies.
 */
public abstract class UserCommentsDetailActivity extends ListActivity<UserCommentLog, UserCommentsDetailPresent>{
    /**
     * Next page to request, counted from 1; showUserComments increments it after each accepted
     * page and requestRefresh resets it to 1.
     */
    protected int mPageNo = 1;
    /**
     * Page size sent to the presenter; a page with fewer rows than this is taken as the last one.
     */
    protected int mPageSize = 20;
    /**
     * 是否有更多数据
     */
    protected boolean mHasMore = true;
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_timestamp)
    TextView tv_timestamp;
    @BindView(R.id.tv_likeNum)
    TextView tv_likeNum;
    @BindView(R.id.layout_likeNum)
    LinearLayout layout_likeNum;
    @BindView(R.id.tv_comments)
    TextView tv_comments;
    @BindView(R.id.iv_like_icon)
    ImageView iv_like_icon;

    /**
     * Comment shown in the header; its comment id keys every page request and its topic and
     * comment ids go into every posted reply.
     */
    UserCommentLog mUserCommentLog = null;
    UUKeyboardWidget mKeyBoardwidget;

    /**
     * Target of the next reply; publishCommentReply copies its user id into the reply's
     * replyUserId.
     */
    UserCommentLog mReplyLog;
    @Override
    public void initView() {
        super.initView();
        mContentPanel.setBackgroundColor(Color.WHITE);
        // Null if the extra is absent; initUserCommentLog allows that, but resetKeyBoard and the
        // page requests read it without a check, so callers must supply it.
        mUserCommentLog = (UserCommentLog) getIntent().getSerializableExtra("userCommentLog");
        // Until another reply is tapped, a reply answers the comment's own author.
        mReplyLog = mUserCommentLog;
        

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sentinel row that showUserComments appends after the last page, so it has to exist
        // before any page arrives; its flag value is left to UserCommentDetailAdapter to act on.
        mLastReplyTagItem = new UserCommentLog();
        mLastReplyTagItem.setFlags(9);
        initKeyBoardBar();
        initUserCommentLog(mUserCommentLog);
    }

    private void initKeyBoardBar() {
        mKeyBoardwidget = new UUKeyboardWidget(this,
                (EmoticonsKeyBoardChat) findViewById(R.id.keyboard), new UUKeyboardWidget.ChatKeyboardSendListener() {
                    @Override
                    public void onSendText(final String content) {
                        // Sending first requires login and then the level "2" check; if either
                        // fails, nothing is posted.
                        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                if(!PermissionLevelUtil.hasPermission(context,"2","功能未解锁，请升级用户等级！")){
                                    return;
                                }
                                TextChatBean mBean = new TextChatBean();
                                mBean.setContent(content);
                                // Creation time in whole seconds, e.g. 1,700,000,123,456 ms
                                // becomes 1,700,000,123; publishCommentReply itself only reads the
                                // content.
                                mBean.setCreatime(System.currentTimeMillis() / 1000);
                                mBean.setSender(LoginUtil.getInstance().getUserLongId());
                                publishCommentReply(mBean);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {

                            }
                        });
                    }

                    @Override
                    public void onSendImg(Bitmap emoticonBitmap, final byte[] data) {

                    }

                    @Override
                    public void onOnSizeChanger() {

                    }

                    @Override
                    public void onSendImg(List<String> url) {

                    }

                    @Override
                    public void onSendBooks(List<ShelfBook> url) {

                    }
                });
        mKeyBoardwidget.initEmoticonsKeyBoardBar();

        // Starts with the hint addressed to the comment's author, which needs mKeyBoardwidget
        // assigned just above.
        resetKeyBoard(mUserCommentLog);
    }
    /**
     * Fills the header and wires the like toggle; a null comment leaves the header unfilled and
     * the like area without a listener.
     */
    private void initUserCommentLog(UserCommentLog info){
        if(info == null){
            return;
        }
        if(!TextUtils.isEmpty(info.getHeadImg())){
            Glide.with(this).load(info.getHeadImg()).apply(GlideRequestOptionsUtil.optionsDisk).into(iv_user_icon);
        }
        // The comment text goes through the emoticon filter so emoticon codes render as images
        // rather than raw text.
        SimpleCommonUtils.spannableEmoticonFilter(tv_comments, info.getComments());
        tv_nickname.setText(info.getNick());
        // Timestamps are in seconds; the long literal keeps the millisecond product a long, e.g.
        // 1,700,000,000 s becomes 1,700,000,000,000 ms, beyond int range.
        tv_timestamp.setText(StringUtils.dateConvertSimple(info.getTimeStamp() * 1000L,"yyyy-MM-dd HH:mm:ss"));
        tv_likeNum.setText(StringUtils.conversionDS(info.getLikeNum(),1));
        // Any islike value other than 1 shows the unliked icon.
        if(info.getIslike() == 1){
            iv_like_icon.setImageResource(R.mipmap.icon_liked);
        }else{
            iv_like_icon.setImageResource(R.mipmap.icon_unlike);
        }
        layout_likeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // Optimistic toggle: 0 becomes 1 and any other value becomes 0, the
                        // request goes out with the new state, and the count and icon change at
                        // once. For example, unliked with 5 likes shows liked with 6. undoLike
                        // reverses this if the request fails.
                        info.setIslike(info.getIslike() == 0 ? 1 : 0);
                        giveLikeUserComment(info);
                        if(info.getIslike() == 1){
                            info.setLikeNum(info.getLikeNum() + 1);
                            iv_like_icon.setImageResource(R.mipmap.icon_liked);
                            tv_likeNum.setText(StringUtils.conversionDS(info.getLikeNum(),1));
                        }else{
                            info.setLikeNum(info.getLikeNum() - 1);
                            iv_like_icon.setImageResource(R.mipmap.icon_unlike);
                            tv_likeNum.setText(StringUtils.conversionDS(info.getLikeNum(),1));
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });

            }
        });
    }




    private void resetKeyBoard(UserCommentLog replyUser) {
        mReplyLog = replyUser;
        mKeyBoardwidget.getKeyBoard().getEtChat().setHint("@" + replyUser.getNick());
        mKeyBoardwidget.getKeyBoard().reset();

    }

    /**
     * 刷新事件
     */
    @Override
    public void requestRefresh() {
        // A refresh always restarts at page 1, which also lets showUserComments accept it after
        // paging has ended.
        mPageNo = 1;
        getP().getUserCommentReplyList(mUserCommentLog.getCommentId(), mPageNo, mPageSize);
    }

    /**
     * 加载更多 请求数据
     */
    @Override
    public void requestLoadMore() {
        // Uses mPageNo as already advanced by showUserComments, so no increment is needed here.
        getP().getUserCommentReplyList(mUserCommentLog.getCommentId(), mPageNo, mPageSize);
    }


    /**
     * 最底部的 已经全部加载到底的额外的item
     */
    UserCommentLog mLastReplyTagItem;
    @Override
    public BaseQuickAdapter<UserCommentLog, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter<UserCommentLog, BaseViewHolder> adapter = new UserCommentDetailAdapter(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final UserCommentLog info = mInfoAdapter.getItem(position);
                // Rows by the logged-in user offer deletion; tapping anyone else's row makes that
                // row the reply target instead.
                if (info.getUserId().equals(LoginUtil.getInstance().getUserLongId())) {
                    List<BottomActionDialog.ActionItem> actionItems = new ArrayList<>();
                    actionItems.add(new BottomActionDialog.ActionItem(1, "删除", null));
                    new BottomActionDialog(context, actionItems, new BottomActionDialog.OnItemClickListener() {
                        @Override
                        public void onClick(List<BottomActionDialog.ActionItem> selectedItems) {
                            // The dialog has a single action, so any selection deletes. On success
                            // the list reloads from page 1 and event code 4 is posted on the bus.
                            getP().deleteCommentReply(info, new UserCommentsDetailPresent.PublishCommentReplyCallback() {
                                @Override
                                public void onSuccess() {
                                    requestRefresh();
                                    BusProvider.getEventBus3().post(new IBusUserCommentActionEvent(4));
                                }

                                @Override
                                public void onError(String msg, String code) {
                                    ToastUtils.show(context, "删除失败，请稍后重试！");
                                }

                            });
                        }
                    }).show();
                } else {
                    resetKeyBoard(info);
                }
            }
        });
        return adapter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are checked; a drag that the keyboard reports as outside it sends the
        // reply target back to the main comment, and every event still reaches super.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (mKeyBoardwidget.getKeyBoard().isFocusOutKeyboad(ev)) {
                resetKeyBoard(mUserCommentLog);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Once paging has ended, pages other than page 1 are dropped, so a refresh always lands. A
     * full page means more may follow, while a short or null page ends paging and gets the
     * sentinel. With mPageSize 20, a page of 20 rows keeps mHasMore true and moves mPageNo from 1
     * to 2; a page of 7 sets it false and passes 8 rows on.
     */
    public void showUserComments(List<UserCommentLog> data, int total) {
        if (!mHasMore && mPageNo != 1) {
            return;
        }
        boolean refresh = mPageNo == 1;
        if (null != data && data.size() >= mPageSize) {
            mHasMore = true;
        } else {
            mHasMore = false;
            if (null == data) {
                data = new ArrayList<>();
            }
            // Removing before adding keeps exactly one sentinel, at the end, even if the list
            // already holds it.
            data.remove(mLastReplyTagItem);
            data.add(mLastReplyTagItem);
        }
        // Advances even on the last page; the guard above keeps later non-first pages out.
        mPageNo++;
        resetList(refresh, mHasMore, data);
    }

    public void showErrorMsg(NetError error) {
        // The NetError is not inspected; every failure shows the same data_error text.
        onError(true, getString(R.string.data_error));
    }



    private void publishCommentReply(final TextChatBean bean) {
        // Topic and comment ids come from the header comment, never from the tapped reply, so
        // every reply stays under this comment; only replyUserId follows mReplyLog.
        UserCommentLog log = new UserCommentLog();
        log.setUserId(LoginUtil.getInstance().getUserLongId());
        log.setTopicId(mUserCommentLog.getTopicId());
        log.setComments(bean.getContent());
        log.setCommentId(mUserCommentLog.getCommentId());
        log.setReplyUserId(mReplyLog.getUserId());
        getP().publishCommentReply(log, new UserCommentsDetailPresent.PublishCommentReplyCallback() {
            @Override
            public void onSuccess() {
                //刷新
                resetKeyBoard(mUserCommentLog);
                // Reloads from page 1 after the target is reset, then posts event code 3 on the
                // bus.
                requestRefresh();
                BusProvider.getEventBus3().post(new IBusUserCommentActionEvent(3));
            }

            @Override
            public void onError(String msg, String code) {
                ToastUtils.show(context, "回复错误，请稍后重试！");
            }


        });
    }
    /**
     * A like the server refused is flipped back on screen.
     */
    private void undoLike(UserCommentLog info) {
        // Flipping back restores the earlier state, and the count moves opposite to the click:
        // liked with 6 after a click from unliked 5 returns to unliked with 5.
        info.setIslike(info.getIslike() == 0 ? 1 : 0);
        info.setLikeNum(info.getLikeNum() + (info.getIslike() == 1 ? 1 : -1));
        iv_like_icon.setImageResource(info.getIslike() == 1 ? R.mipmap.icon_liked : R.mipmap.icon_unlike);
        tv_likeNum.setText(StringUtils.conversionDS(info.getLikeNum(), 1));
        ToastUtils.show(context, getString(R.string.data_error));
    }

    /**
     * Sends the state already set on info; type 1 and type 0 use different endpoints, and any
     * other type sends nothing, leaving the on-screen change in place. Success needs no handling
     * because the screen already shows it, and bindToLifecycle ties each request to this
     * activity's lifecycle.
     */
    private void giveLikeUserComment(UserCommentLog info){
        if(info.getCommentType() == 1){
            ApiMangerClient.GiveLikeFolderCommentRequest(info.getCommentId(), null, info.getIslike())
                    .compose(XApi.<DataResponse<Void>>getApiTransformer())
                    .compose(XApi.<DataResponse<Void>>getScheduler())
                    .compose(bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                        @Override
                        public void onFailure(NetError error) {
                            undoLike(info);
                        }

                        @Override
                        public void onNext(DataResponse<Void> httpResult) {

                        }
                    });

        }else if(info.getCommentType() == 0){
            ApiMangerClient.GiveLikeActionLogCommentRequest(info.getCommentId(), null, info.getIslike())
                    .compose(XApi.<DataResponse<Void>>getApiTransformer())
                    .compose(XApi.<DataResponse<Void>>getScheduler())
                    .compose(bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                        @Override
                        public void onFailure(NetError error) {
                            undoLike(info);
                        }

                        @Override
                        public void onNext(DataResponse<Void> httpResult) {

                        }
                    });

        }
    }

    @Override
    public String getPageName() {
        return PageName.USER_COMMENT_DETAIL.getValue();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_comments_detail;
    }
}
