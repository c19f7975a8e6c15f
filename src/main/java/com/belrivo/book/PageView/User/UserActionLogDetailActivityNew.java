/*
 * Shows one post with its author, like state and item cards, plus a paged comment list and an
 * emoticon keyboard for commenting or replying. initData reads the post from the "actionLog"
 * intent extra and wires the adapters and listeners. It draws the post at once, then asks the
 * presenter for a fresh copy of the post, the author's follow info and page 1 of comments;
 * showActionLogDetail, showInterestInfo, showUserComments and showErrorMsg take those results.
 * mReplyLog decides whether sent text becomes a comment or a reply: showKeyBoard sets it and
 * hiddenKeyBoard clears it. A successful post or delete sends an IBusUserCommentActionEvent, and
 * the @Subscribe handler reloads page 1.
 */
package com.belrivo.book.PageView.User;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.tilibrary.transfer.Transferee;
import com.belrivo.book.Adapter.UserAdapter.UserActionLogContentDetailAdapter;
import com.belrivo.book.Adapter.UserAdapter.UserCommentsListAdapter;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.event.IBusUserCommentActionEvent;
import com.belrivo.book.keyboard.widget.UUKeyboardWidget;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.UserActionItem;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.mvp.present.UserActionLogCommentsPresent;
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
import com.panghaha.it.testchatdemo.common.EmoticonsKeyBoardChat;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * 动态详情：动态内容、发布者（可关注）、点赞，以及分页的评论列表和评论输入。
 */
public class UserActionLogDetailActivityNew extends BaseActivity<UserActionLogCommentsPresent> {

    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_subscribe)
    TextView tv_subscribe;
    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;
    @BindView(R.id.tv_actDesc)
    TextView tv_actDesc;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.tv_likeNum)
    TextView tv_likeNum;
    @BindView(R.id.iv_like_icon)
    ImageView iv_like_icon;
    @BindView(R.id.lay_comment_bottom)
    RelativeLayout lay_comment_bottom;
    @BindView(R.id.lay_list_recyclerView)
    RecyclerView lay_list_recyclerView;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * The post on screen. showActionLogDetail replaces it, and flipLike changes it in place so its
     * like flag and count match what is shown.
     */
    private UserActionLog mActionLog;
    /**
     * Follow info for the author. It stays null until showInterestInfo runs, and subscribeInterest
     * returns early while it is null.
     */
    private UserInterest mUserInterest;
    private UserActionLogContentDetailAdapter mContentAdapter;
    private UserCommentsListAdapter mCommentsAdapter;
    /**
     * Created in initKeyBoardBar. dispatchTouchEvent checks it for null before use; the other
     * keyboard methods assume it exists.
     */
    private UUKeyboardWidget mKeyBoardwidget;
    /**
     * When non-null, the next sent text is a reply to this comment; otherwise a new comment.
     */
    private UserCommentLog mReplyLog;
    /**
     * The next page to request. requestRefresh resets it to 1, and showUserComments sets it to the
     * answered page plus one, so load-more asks for the page after the last one shown.
     */
    private int mPageNo = 1;
    /**
     * showUserComments treats any page shorter than this as the last one.
     */
    private int mPageSize = 20;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every later step reads this post, so the extra has to be present.
        mActionLog = (UserActionLog) getIntent().getSerializableExtra("actionLog");

        mContentAdapter = new UserActionLogContentDetailAdapter(0, Transferee.getDefault(context));
        lay_list_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the parent layout handles scrolling for this inner card list.
        lay_list_recyclerView.setNestedScrollingEnabled(false);
        lay_list_recyclerView.setAdapter(mContentAdapter);

        // This is the only tab. showUserComments rewrites its title with the total comment count.
        tab_layout.addTab(tab_layout.newTab().setText(R.string.action_log_comments));

        mCommentsAdapter = new UserCommentsListAdapter();
        mCommentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping "more replies" opens the comment's detail screen. Tapping either preview
                // reply row, or the comment text, goes to clickCommentLogItem with that reply or
                // comment. The reply rows call get(0) and get(1), so those taps need at least one
                // or two replies in the list.
                UserCommentLog item = mCommentsAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_replymore:
                        // Closing the keyboard first clears any pending reply target before the
                        // screen is left.
                        hiddenKeyBoard();
                        UiKitUtil.startUserCommentsDetailActivity(context, item);
                        break;
                    case R.id.tv_reply1:
                        clickCommentLogItem(item.getReplys().get(0));
                        break;
                    case R.id.tv_reply2:
                        clickCommentLogItem(item.getReplys().get(1));
                        break;
                    case R.id.tv_comments:
                        clickCommentLogItem(item);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setLinearLayout();
        mRecyclerView.setPullRefreshEnable(true);
        mRecyclerView.setPushRefreshEnable(true);
        mRecyclerView.setAdapter(mCommentsAdapter);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                requestRefresh();
            }

            @Override
            public void onLoadMore() {
                // mPageNo was already advanced by the previous showUserComments, so this asks for
                // the next page.
                getP().getComments(mActionLog.getTopicId(), null, mPageNo, mPageSize);
            }
        });

        tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribeInterest();
            }
        });

        // The keyboard must exist before anything can show or hide it. The post from the intent is
        // drawn right away, while the three requests fetch newer data.
        initKeyBoardBar();
        showActionLogDetail(mActionLog);
        getP().getUserActionLogInfo(mActionLog);
        getP().getUserInterestInfo(mActionLog.getUserId());
        requestRefresh();
    }

    private void initKeyBoardBar() {
        mKeyBoardwidget = new UUKeyboardWidget(this, (EmoticonsKeyBoardChat) findViewById(R.id.keyboard), new UUKeyboardWidget.ChatKeyboardSendListener() {
            @Override
            public void onSendText(String text) {
                // A pending reply target turns the text into a reply to that comment. Otherwise it
                // is posted as a new top-level comment.
                if (mReplyLog != null) {
                    publishCommentReply(text, mReplyLog);
                } else {
                    publishComment(text);
                }
            }

            @Override
            public void onSendImg(Bitmap bitmap, byte[] data) {
            }

            @Override
            public void onSendImg(List<String> pathList) {
            }

            @Override
            public void onSendBooks(List<ShelfBook> items) {
            }

            @Override
            public void onOnSizeChanger() {
            }
        });
        mKeyBoardwidget.initEmoticonsKeyBoardBar();
        // The keyboard starts hidden, and the bottom comment bar stays visible in its place.
        mKeyBoardwidget.getKeyBoard().hidden();
    }

    private void requestRefresh() {
        // With page 1, showUserComments replaces the list instead of appending to it.
        mPageNo = 1;
        getP().getComments(mActionLog.getTopicId(), null, mPageNo, mPageSize);
    }

    public void showActionLogDetail(UserActionLog log) {
        // Keeping the latest copy means likes and new comments use the current topic id and
        // counts.
        mActionLog = log;
        // With no head image URL, the avatar view is left unchanged.
        if (!TextUtils.isEmpty(log.getHeadImg())) {
            Glide.with(this).load(log.getHeadImg()).apply(GlideRequestOptionsUtil.optionsDisk).into(iv_user_icon);
        }
        tv_nickname.setText(log.getNick());
        SimpleCommonUtils.spannableEmoticonFilter(tv_actDesc, log.getContent());
        // The timestamp is in seconds.
        tv_publish_time.setText(StringUtils.dateConvertSimple(log.getTimeStamp() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        tv_commentNum.setText(StringUtils.conversionDS(log.getCommentNum(), 1));
        tv_likeNum.setText(StringUtils.conversionDS(log.getLikeNum(), 1));
        // Only an islike value of 1 shows the liked icon. Any other value shows the unliked icon.
        iv_like_icon.setImageResource(log.getIslike() == 1 ? R.mipmap.icon_liked : R.mipmap.icon_unlike);

        // The books, folders and pictures of the post, one card each.
        ArrayList<UserActionItem> items = new ArrayList<>();
        log.getDisplayListAlbums(items);
        mContentAdapter.setNewData(items);
        // The card list is hidden when the post has no books, folders or pictures.
        lay_list_recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The follow button shows only for someone else's post that the user does not follow yet.
     */
    public void showInterestInfo(UserInterest interest) {
        mUserInterest = interest;
        // A subscribe value of 1 means the user already follows the author. The button also hides
        // on the user's own post.
        if (interest.getSubscribe() == 1 || LoginUtil.getInstance().isMySelf(interest.getUserId())) {
            tv_subscribe.setVisibility(View.GONE);
        } else {
            tv_subscribe.setVisibility(View.VISIBLE);
        }
    }

    public void showUserComments(List<UserCommentLog> comments, int pageno, int pagesize, int totalCount) {
        // The refresh and load indicators stop before the list changes, whatever the page holds.
        mRecyclerView.setPullLoadMoreCompleted();
        // Page 1 replaces the list and later pages append. A null later page adds nothing.
        if (pageno == 1) {
            mCommentsAdapter.setNewData(comments);
        } else if (comments != null) {
            mCommentsAdapter.addData(comments);
        }
        // Example with pagesize 20: page 3 returning 7 comments appends them, turns off load-more
        // and sets mPageNo to 4. A full page of 20 keeps load-more on.
        mRecyclerView.setHasMore(comments != null && comments.size() >= pagesize);
        // The page number advances even when the page comes back empty.
        mPageNo = pageno + 1;
        TabLayout.Tab tab = tab_layout.getTabAt(0);
        if (tab != null) {
            tab.setText(getString(R.string.action_log_comments_count, totalCount));
        }
    }

    public void showErrorMsg(int type, String msg) {
        // mPageNo is left as it was, so the next load-more asks for the same page again.
        mRecyclerView.setPullLoadMoreCompleted();
        ToastUtils.show(context, getString(R.string.data_error));
    }

    private void subscribeInterest() {
        if (mUserInterest == null) {
            return;
        }
        // The follow request goes out only after the login check passes. On success, the local
        // follow state is set and the button is hidden so it cannot be tapped again.
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                getP().subscribeInterest(mUserInterest.getUserId(), new UserActionLogCommentsPresent.SubscriberCallback() {
                    @Override
                    public void onSuccess() {
                        mUserInterest.setSubscribe(1);
                        tv_subscribe.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
            }
        });
    }

    @OnClick({R.id.tv_edit_btn, R.id.iv_like_icon, R.id.iv_comment_icon})
    public void onClick(View view) {
        // The like icon toggles the like. The comment icon and edit button open the keyboard with
        // no reply target, so the next send is a new comment.
        switch (view.getId()) {
            case R.id.iv_like_icon:
                giveLikeActionLog();
                break;
            case R.id.iv_comment_icon:
            case R.id.tv_edit_btn:
                showKeyBoard(null);
                break;
        }
    }

    /**
     * Flips the post's like on screen: its flag, count and icon.
     */
    private void flipLike() {
        mActionLog.setIslike(mActionLog.getIslike() == 0 ? 1 : 0);
        // Example: a flag of 0 with 5 likes becomes 1 with 6 likes, and a second call returns it
        // to 0 with 5. Because of this exact undo, giveLikeActionLog can reverse a failed request
        // by calling flipLike again.
        mActionLog.setLikeNum(mActionLog.getLikeNum() + (mActionLog.getIslike() == 1 ? 1 : -1));
        iv_like_icon.setImageResource(mActionLog.getIslike() == 1 ? R.mipmap.icon_liked : R.mipmap.icon_unlike);
        tv_likeNum.setText(StringUtils.conversionDS(mActionLog.getLikeNum(), 1));
    }

    /**
     * The like flips at once on screen; the request carries the new state.
     */
    private void giveLikeActionLog() {
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // The screen flips before the request, so getIslike() below already holds the new
                // state.
                flipLike();
                ApiMangerClient.GiveLikeActionLogRequest(mActionLog.getTopicId(), mActionLog.getIslike())
                        .compose(XApi.<DataResponse<Void>>getApiTransformer())
                        .compose(XApi.<DataResponse<Void>>getScheduler())
                        .compose(UserActionLogDetailActivityNew.this.<DataResponse<Void>>bindToLifecycle())
                        .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                            @Override
                            public void onFailure(NetError error) {
                                // Flipping again puts the flag, count and icon back to their state
                                // before the tap.
                                flipLike();
                                ToastUtils.show(context, getString(R.string.data_error));
                            }

                            @Override
                            public void onNext(DataResponse<Void> response) {
                            }
                        });
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
            }
        });
    }

    private void publishComment(String text) {
        // A new comment carries the current user's id, the post's topic id and the text. Both
        // comments and replies report to mPublishCallback.
        UserCommentLog commentLog = new UserCommentLog();
        commentLog.setUserId(LoginUtil.getInstance().getUserLongId());
        commentLog.setTopicId(mActionLog.getTopicId());
        commentLog.setComments(text);
        getP().publishComments(commentLog, mPublishCallback);
    }

    private void publishCommentReply(String text, UserCommentLog replyLog) {
        UserCommentLog commentLog = new UserCommentLog();
        commentLog.setUserId(LoginUtil.getInstance().getUserLongId());
        commentLog.setTopicId(mActionLog.getTopicId());
        commentLog.setComments(text);
        // A reply also carries the target's comment id and, as reply user, that target's author.
        // This holds when the target is itself a reply from a preview row.
        commentLog.setCommentId(replyLog.getCommentId());
        commentLog.setReplyUserId(replyLog.getUserId());
        getP().publishCommentReply(commentLog, mPublishCallback);
    }

    /**
     * On success, the keyboard closes, which drops the reply target, and an event is posted that
     * this screen's subscriber turns into a page-1 reload. On error, the keyboard and reply target
     * stay, so resending goes to the same comment.
     */
    private final UserActionLogCommentsPresent.PublishActionLogCommentCallback mPublishCallback = new UserActionLogCommentsPresent.PublishActionLogCommentCallback() {
        @Override
        public void onError(String code, String msg) {
            ToastUtils.show(context, "回复错误，请稍后重试！");
        }

        @Override
        public void onSuccess() {
            hiddenKeyBoard();
            BusProvider.getEventBus3().post(new IBusUserCommentActionEvent(3));
        }
    };

    /**
     * One's own comment offers deletion; someone else's opens the keyboard to reply to it.
     */
    private void clickCommentLogItem(final UserCommentLog item) {
        // A comment with a null user id is treated as someone else's. The ids are compared with
        // equals, not ==.
        if (item.getUserId() != null && item.getUserId().equals(LoginUtil.getInstance().getUserLongId())) {
            List<BottomActionDialog.ActionItem> actionItems = new ArrayList<>();
            actionItems.add(new BottomActionDialog.ActionItem(1, "删除", null));
            // The dialog offers only the delete action, so any selection deletes the comment.
            new BottomActionDialog(context, actionItems, new BottomActionDialog.OnItemClickListener() {
                @Override
                public void onClick(List<BottomActionDialog.ActionItem> selectItem) {
                    getP().deleteActionLogComments(item, new UserActionLogCommentsPresent.PublishActionLogCommentCallback() {
                        @Override
                        public void onError(String code, String msg) {
                            ToastUtils.show(context, "删除失败，请稍后重试！");
                        }

                        @Override
                        public void onSuccess() {
                            // The posted event reloads the comment list here through
                            // onActionLogCommentEvent.
                            BusProvider.getEventBus3().post(new IBusUserCommentActionEvent(4));
                        }
                    });
                }
            }).show();
            return;
        }
        // On someone else's comment the tap toggles: an open keyboard closes and drops the reply
        // target, and a closed one opens to reply to this comment.
        if (mKeyBoardwidget.getKeyBoard().isShow()) {
            hiddenKeyBoard();
        } else {
            showKeyBoard(item);
        }
    }

    private void showKeyBoard(final UserCommentLog replyLog) {
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // Users below the required level get no keyboard, and mReplyLog keeps its old
                // value.
                if (!PermissionLevelUtil.hasPermission(context, "2", "功能未解锁，请升级用户等级！")) {
                    return;
                }
                // The reply target is set only after both checks pass, so it always matches the
                // open keyboard.
                mReplyLog = replyLog;
                if (replyLog != null) {
                    mKeyBoardwidget.getKeyBoard().getEtChat().setHint("@" + replyLog.getNick());
                } else {
                    mKeyBoardwidget.getKeyBoard().getEtChat().setHint(R.string.keyboard_edit_hint_comment);
                }
                // The bottom bar hides while the keyboard is up, and hiddenKeyBoard shows it
                // again.
                lay_comment_bottom.setVisibility(View.GONE);
                if (!mKeyBoardwidget.getKeyBoard().isShow()) {
                    mKeyBoardwidget.getKeyBoard().show();
                }
                // The field is made focusable and given focus before the soft keyboard is opened,
                // so the input goes to it.
                mKeyBoardwidget.getKeyBoard().getEtChat().setFocusable(true);
                mKeyBoardwidget.getKeyBoard().getEtChat().setFocusableInTouchMode(true);
                mKeyBoardwidget.getKeyBoard().getEtChat().requestFocus();
                EmoticonsKeyboardUtils.openSoftKeyboard(mKeyBoardwidget.getKeyBoard().getEtChat());
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
            }
        });
    }

    private void hiddenKeyBoard() {
        // Clearing the reply target here means the next send after reopening is a new comment
        // unless a reply target is set again.
        mReplyLog = null;
        mKeyBoardwidget.getKeyBoard().getEtChat().setHint(R.string.keyboard_edit_hint_comment);
        mKeyBoardwidget.getKeyBoard().hidden();
        lay_comment_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A drag outside the open keyboard closes it.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mKeyBoardwidget != null
                && mKeyBoardwidget.getKeyBoard().isShow() && mKeyBoardwidget.getKeyBoard().isFocusOutKeyboad(ev)) {
            hiddenKeyBoard();
        }
        // The event is always passed on, so a drag that closes the keyboard still scrolls the
        // page.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Comments posted or deleted here or in the comment detail screen reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionLogCommentEvent(IBusUserCommentActionEvent event) {
        requestRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_action_log_detail;
    }

    @Override
    public UserActionLogCommentsPresent newP() {
        return new UserActionLogCommentsPresent();
    }

    @Override
    public String getPageName() {
        return PageName.USER_ACTION_LOG_COMMENTS_DETAIL.getValue();
    }
}
