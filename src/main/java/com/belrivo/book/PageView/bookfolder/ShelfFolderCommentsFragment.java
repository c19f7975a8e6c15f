/*
 * Shows a shelf folder's comment list together with its like and comment counters and an emoticon
 * keyboard for writing. mReplyLog is the state shared between the list and the keyboard.
 * showKeyBoard sets it to the comment being answered, onSendText sends a reply while it is set and
 * a top-level comment while it is null, and hiddenKeyBoard clears it. After a new comment or a
 * delete, an IBusUserCommentActionEvent goes out on the event bus, and this fragment's own
 * subscriber refreshes the list. A like is applied to the screen first and reversed if the request
 * fails.
 */
package com.belrivo.book.PageView.bookfolder;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.UserAdapter.UserCommentsListAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.event.IBusUserCommentActionEvent;
import com.belrivo.book.keyboard.widget.UUKeyboardWidget;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.mvp.present.BookFolderCommentsPresent;
import com.belrivo.book.net.ApiMangerClient;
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
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * Description: 书架分享的评论列表
 */

public class ShelfFolderCommentsFragment extends ListFragment<UserCommentLog, BookFolderCommentsPresent> {


    /**
     * View fields are filled by ShelfFolderCommentsFragment_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;                //评论数
    @BindView(R.id.tv_likeNum)
    TextView tv_likeNum;                    //点赞数
    @BindView(R.id.iv_like_icon)
    ImageView iv_like_icon;
    @BindView(R.id.lay_comment_bottom)
    RelativeLayout lay_comment_bottom;


    /**
     * Built in initKeyBoardBar around a keyboard view found in the host activity, not in this
     * fragment's layout.
     */
    UUKeyboardWidget mKeyBoardwidget;
    private ShelfFolder mFolder;

    /**
     * First page is 1; refresh resets to it and every delivered page adds one.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    /**
     * Non-null only while the keyboard is open to answer a specific comment.
     */
    private UserCommentLog mReplyLog;        //被动评论信息

    public static ShelfFolderCommentsFragment newInstance(ShelfFolder item) {
        ShelfFolderCommentsFragment fragment = new ShelfFolderCommentsFragment();
        Bundle args = new Bundle();
        args.putParcelable("folder", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookfolder_comments_list_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFolder = arguments.getParcelable("folder");
        } else {
            // Without arguments an empty ShelfFolder is used, so showFolderDetail and the requests
            // still get a non-null folder.
            mFolder = new ShelfFolder();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The keyboard widget must exist before anything calls hiddenKeyBoard or isShowKeyBoard,
        // including the touch listener set below.
        initKeyBoardBar();
        showFolderDetail(mFolder);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a drag that the keyboard reports as outside itself, the keyboard is closed.
                int action = event.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    //点击外面关闭键盘
                    if (mKeyBoardwidget.getKeyBoard().isFocusOutKeyboad(event)) {
                        hiddenKeyBoard();
                    }
                }
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                return false;
            }
        });
        // Subscribes this fragment to comment events, so onActionLogCommentEvent refreshes the
        // list after a publish or delete.
        BusProvider.getEventBus3().register(this);
    }

    private void showFolderDetail(ShelfFolder item) {
        mFolder = item;
        // Counts go through conversionDS for display; the raw numbers stay in mFolder.
        tv_commentNum.setText(StringUtils.conversionDS(mFolder.getCommentNum(), 1));
        tv_likeNum.setText(StringUtils.conversionDS(mFolder.getLikeNum(), 1));
        if (mFolder.getIslike() == 1) {
            iv_like_icon.setImageResource(R.mipmap.icon_liked);
        } else {
            iv_like_icon.setImageResource(R.mipmap.icon_unlike);
        }

        // setOnClickListener replaces any click listener the icon already had, so after this call
        // a tap on the like icon toggles the like.
        iv_like_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // Flips the like flag and moves the count by one the same way, for example
                        // 5 likes becomes 6 when liking and goes back to 5 when unliking, before
                        // the server has answered.
                        mFolder.setIslike(mFolder.getIslike() == 0 ? 1 : 0);
                        if (mFolder.getIslike() == 1) {
                            mFolder.setLikeNum(mFolder.getLikeNum() + 1);
                            iv_like_icon.setImageResource(R.mipmap.icon_liked);
                            tv_likeNum.setText(StringUtils.conversionDS(mFolder.getLikeNum(), 1));
                        } else {
                            mFolder.setLikeNum(mFolder.getLikeNum() - 1);
                            iv_like_icon.setImageResource(R.mipmap.icon_unlike);
                            tv_likeNum.setText(StringUtils.conversionDS(mFolder.getLikeNum(), 1));
                        }
                        // Sends the new state; giveLikeShelfFolder reverts this change if the
                        // request fails.
                        giveLikeShelfFolder(mFolder);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });

            }
        });

    }

    private void initKeyBoardBar() {
        //键盘
        mKeyBoardwidget = new UUKeyboardWidget(getActivity(), (EmoticonsKeyBoardChat) getActivity().findViewById(R.id.keyboard), new UUKeyboardWidget.ChatKeyboardSendListener() {

            @Override
            public void onSendText(String text) {
                // mReplyLog decides the target: a reply to that comment when set, a new comment on
                // the folder when null.
                if (mReplyLog != null) {
                    publishCommentReply(text, mReplyLog);
                } else {
                    publishFolderComment(text);
                }
            }

            @Override
            public void onSendBooks(List<ShelfBook> selectBooks) {
            }

            @Override
            public void onSendImg(List<String> galleries) {
            }

            @Override
            public void onSendImg(Bitmap bitmap, byte[] bytes) {

            }

            @Override
            public void onOnSizeChanger() {

            }

        });
        mKeyBoardwidget.initEmoticonsKeyBoardBar();
        // The keyboard starts hidden until showKeyBoard is called.
        mKeyBoardwidget.getKeyBoard().hidden();
    }

    private void publishFolderComment(String text) {
        UserCommentLog commentLog = new UserCommentLog();
        commentLog.setUserId(LoginUtil.getInstance().getUserLongId());
        // The folder's dirid is the topic the comment belongs to.
        commentLog.setTopicId(mFolder.getDirid());
        commentLog.setComments(text);

        getP().publishComments(commentLog, new BookFolderCommentsPresent.PublishFolderCommentCallback() {

            @Override
            public void onSuccess() {
                hiddenKeyBoard();
                // The list is not refreshed here directly; the event posted here reaches
                // onActionLogCommentEvent, which calls requestRefresh.
                BusProvider.getEventBus3().post(new IBusUserCommentActionEvent(3));
            }

            @Override
            public void onError(String errorMsg, String nextTime) {
                ToastUtils.show(context, "回复错误，请稍后重试！");
            }
        });
    }

    private void publishCommentReply(String text, UserCommentLog replyLog) {
        UserCommentLog commentLog = new UserCommentLog();
        commentLog.setUserId(LoginUtil.getInstance().getUserLongId());
        commentLog.setTopicId(mFolder.getDirid());
        commentLog.setComments(text);
        // A reply carries the answered comment's id and author id in addition to the topic and
        // text.
        commentLog.setCommentId(replyLog.getCommentId());
        commentLog.setReplyUserId(replyLog.getUserId());

        getP().publishCommentReply(commentLog, new BookFolderCommentsPresent.PublishFolderCommentCallback() {

            @Override
            public void onSuccess() {
                hiddenKeyBoard();
                // After a reply the list is refreshed directly, without posting an event.
                requestRefresh();
            }

            @Override
            public void onError(String errorMsg, String nextTime) {
                ToastUtils.show(context, "回复错误，请稍后重试！");
            }
        });
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;
        getP().getBookFolderComments(mFolder, mPageNo, mPageSize);
    }

    @Override
    public void requestLoadMore() {
        getP().getBookFolderComments(mFolder, mPageNo, mPageSize);
    }

    public void showErrorMsg(NetError error) {
        onError(mPageNo == 1, getString(R.string.data_error));
    }

    public void showBookFolderComments(int showItemTyp, int pageCount, List<UserCommentLog> datas, int totals) {
        boolean isRefresh = mPageNo == 1;
        // A page of 20 comments keeps load-more on, fewer or null ends it.
        boolean isHasNext = datas != null && datas.size() >= mPageSize;
        mPageNo++;
        resetList(isRefresh, isHasNext, datas);
        // Every page that arrives also closes the keyboard and clears any reply target.
        hiddenKeyBoard();
    }

    @Override
    public BaseQuickAdapter<UserCommentLog, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter<UserCommentLog, BaseViewHolder> adapter = new UserCommentsListAdapter();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field to look up the clicked comment.
                final UserCommentLog item = mInfoAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_replymore:
                        hiddenKeyBoard();
                        UiKitUtil.startUserCommentsDetailActivity(context, item);
                        break;
                    case R.id.tv_reply1:
                        // These two cases read the first and second entries of getReplys(), so
                        // they expect that many replies to be present.
                        clickCommentLogItem(item.getReplys().get(0));
                        break;
                    case R.id.tv_reply2:
                        clickCommentLogItem(item.getReplys().get(1));
                        break;
                    case R.id.tv_comments:
                        clickCommentLogItem(item);
                        break;
                    default:
                        // Any other child view toggles the keyboard for a top-level comment.
                        if (isShowKeyBoard()) {
                            hiddenKeyBoard();
                        } else {
                            showKeyBoard(null);
                        }
                        break;
                }
            }
        });
        return adapter;
    }

    private void clickCommentLogItem(final UserCommentLog item) {
        // Own comments open a one-item action sheet for deleting; the dialog does not check which
        // item was chosen. Other people's comments toggle the keyboard to reply to them.
        if (item.getUserId().equals(LoginUtil.getInstance().getUserLongId())) {
            List<BottomActionDialog.ActionItem> actionItems = new ArrayList<>();
            actionItems.add(new BottomActionDialog.ActionItem(1, "删除", null));

            new BottomActionDialog(context, actionItems, new BottomActionDialog.OnItemClickListener() {
                @Override
                public void onClick(List<BottomActionDialog.ActionItem> selectItem) {
                    getP().deleteBookFolderComments(item, new BookFolderCommentsPresent.PublishFolderCommentCallback() {
                        @Override
                        public void onSuccess() {
                            // A successful delete posts an event, which leads this fragment to
                            // refresh its list.
                            BusProvider.getEventBus3().post(new IBusUserCommentActionEvent(4));
                        }

                        @Override
                        public void onError(String errorMsg, String nextTime) {
                            ToastUtils.show(context, "删除失败，请稍后重试！");
                        }
                    });
                }
            }).show();
            return;
        }

        if (isShowKeyBoard()) {
            hiddenKeyBoard();
        } else {
            showKeyBoard(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionLogCommentEvent(IBusUserCommentActionEvent action) {
        // Any comment event refreshes from page 1, whichever fragment posted it.
        requestRefresh();
    }

    public void appBarOnOffChanged(int verticalOffset) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0.
        if (Math.abs(verticalOffset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }

    private boolean isShowKeyBoard() {
        return mKeyBoardwidget.getKeyBoard().isShow();
    }

    @OnClick({R.id.tv_edit_btn, R.id.iv_like_icon, R.id.iv_comment_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_like_icon:
            case R.id.iv_comment_icon:
            case R.id.tv_edit_btn:
                showKeyBoard(null);
                break;
        }
    }

    private void showKeyBoard(final UserCommentLog replyLog) {
        // Opens only after the login check grants access and the user passes the level check for
        // "2"; on failure nothing changes.
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                if (!PermissionLevelUtil.hasPermission(context, "2", "功能未解锁，请升级用户等级！")) {
                    return;
                }
                // Stores the reply target that onSendText will read, and shows "@" plus that
                // author's nick as the hint.
                mReplyLog = replyLog;
                if (replyLog != null) {
                    mKeyBoardwidget.getKeyBoard().getEtChat().setHint("@" + replyLog.getNick());
                } else {
                    mKeyBoardwidget.getKeyBoard().getEtChat().setHint(R.string.keyboard_edit_hint_comment);
                }
                // The bottom bar is hidden while typing and shown again by hiddenKeyBoard.
                lay_comment_bottom.setVisibility(View.GONE);
                if (!mKeyBoardwidget.getKeyBoard().isShow()) {
                    mKeyBoardwidget.getKeyBoard().show();
                }

                // The input is made focusable and focused before the soft keyboard is opened, so
                // typing goes into it.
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
        // Clearing the reply target here means the next send is a new comment unless showKeyBoard
        // sets a new target first.
        mReplyLog = null;
        mKeyBoardwidget.getKeyBoard().getEtChat().setHint(R.string.keyboard_edit_hint_comment);
        mKeyBoardwidget.getKeyBoard().hidden();
        lay_comment_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * 点赞
     *
     * @param item
     */
    private void giveLikeShelfFolder(ShelfFolder item) {
        // The request sends the like state already toggled by the click handler.
        ApiMangerClient.GiveLikeFolderRequest(item.getDirid(), item.getIslike()).compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(this.<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError e) {
                        // On failure the toggle is undone, and the count moves back to match the
                        // restored flag, for example 6 becomes 5 when the flag returns to 0;
                        // showFolderDetail then redraws it.
                        mFolder.setIslike(mFolder.getIslike() == 0 ? 1 : 0);
                        mFolder.setLikeNum(mFolder.getLikeNum() + (mFolder.getIslike() == 1 ? 1 : -1));
                        showFolderDetail(mFolder);
                    }

                    @Override
                    public void onNext(DataResponse<Void> booksDataResponse) {

                    }
                });
    }


    @Override
    public BookFolderCommentsPresent newP() {
        return new BookFolderCommentsPresent();
    }

    @Override
    public String getPageName() {
        return PageName.FOLDER_COMMENTS.getValue();
    }

}
