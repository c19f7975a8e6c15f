/*
 * Shows a one-to-one chat with the user passed in the "user" intent extra, and lets the signed-in
 * user send text and images from an emoticon keyboard bar. Messages are loaded by id bounds rather
 * than by page. Refresh asks in descending order for messages older than the first loaded one,
 * while load-more and every successful send ask in ascending order for messages after the last
 * one. showChatMessageList receives the presenter's results: ascending ones are filtered and
 * appended with a scroll to the bottom, and descending ones are prepended. initView must run
 * before initData and before any request, since both read destUser and myUserId.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.UserAdapter.UserChatMessageAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.keyboard.widget.UUKeyboardWidget;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.mvp.present.UserChatMsgListPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.panghaha.it.testchatdemo.bean.ChatBean;
import com.panghaha.it.testchatdemo.bean.ImageChatBean;
import com.panghaha.it.testchatdemo.bean.TextChatBean;
import com.panghaha.it.testchatdemo.common.EmoticonsKeyBoardChat;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class UserChatMsgListActivity extends ListActivity<ChatBean, UserChatMsgListPresent> {
  private static final String TAG = UserChatMsgListActivity.class.getName();
  UUKeyboardWidget mKeyBoardwidget;
  /**
   * Passed on every request but never changed in this class; the id bounds do the paging.
   */
  protected int mPageNo = 1;
  protected int mPageSize = 20;
  List<ChatBean> mChatMsgList = new ArrayList<>();

  private UserInterest destUser;
  private Long myUserId;

  @Override
  public void initView() {
    super.initView();
    this.mContentPanel.setBackgroundColor(Color.WHITE);

    // Must be present, because initData and every request dereference it.
    destUser = (UserInterest) getIntent().getSerializableExtra("user");
    myUserId = LoginUtil.getInstance().getUserLongId();
  }

  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
    initKeyBoardBar();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    // Stacking from the end keeps a short conversation at the bottom of the screen.
    layoutManager.setStackFromEnd(true);
    mRecyclerView.setLayoutManager(layoutManager);

    setTitle(destUser.getNick());
  }

  @Override
  public void requestRefresh() {
    // With nothing loaded, no id bound is sent. Afterwards, the first loaded id is passed so that
    // older messages can be fetched.
    if (mChatMsgList.size() <= 0) {
      getP().getChatMessageList(destUser.getUserId(), mPageNo, mPageSize, null, null, "desc");
    } else {
      getP().getChatMessageList(destUser.getUserId(), mPageNo, mPageSize, null, getMinChatId(), "desc");
    }
  }

  @Override
  public void requestLoadMore() {
    // With an empty list, getMaxChatId gives null, so this request carries no lower bound.
    getP().getChatMessageList(destUser.getUserId(), mPageNo, mPageSize, getMaxChatId(), null, "asc");
  }

  @Override
  public BaseQuickAdapter<ChatBean, BaseViewHolder> getBaseAdapter() {
    // The adapter receives myUserId; item clicks do nothing.
    BaseQuickAdapter<ChatBean, BaseViewHolder> mAdapter = new UserChatMessageAdapter(myUserId);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });
    return mAdapter;
  }

  private void initKeyBoardBar() {
    EmoticonsKeyBoardChat boardChat = (EmoticonsKeyBoardChat) findViewById(R.id.keyboard);
    mKeyBoardwidget = new UUKeyboardWidget(this, boardChat, new UUKeyboardWidget.ChatKeyboardSendListener() {
      public void onSendText(String t) {
        TextChatBean chatBean = new TextChatBean();
        chatBean.setContent(t);
        // The time is stored in whole seconds, for example 12,345 ms becomes 12.
        chatBean.setCreatime(System.currentTimeMillis() / 1000);
        chatBean.setSender(myUserId);
        chatBean.setRecipient(destUser.getUserId());
        chatBean.setRecipientName(destUser.getNick());
        OnSendBtnClick(chatBean);
      }

      // Only the bitmap is used; the byte array is ignored.
      public void onSendImg(Bitmap bitmap, byte[] b) {
        ImageChatBean chatBean = new ImageChatBean();
        chatBean.setSender(myUserId);
        chatBean.setRecipient(destUser.getUserId());
        chatBean.setRecipientName(destUser.getNick());
        chatBean.setBitmap(bitmap);

        chatBean.setCreatime(System.currentTimeMillis() / 1000);
        OnSendBtnClick(chatBean);
      }

      @Override
      public void onSendImg(List<String> mList) {
        // Each url becomes its own message and its own send, so each success triggers a separate
        // fetch of newer messages.
        for (String url : mList) {
          ImageChatBean chatBean = new ImageChatBean();
          chatBean.setSender(myUserId);
          chatBean.setRecipient(destUser.getUserId());
          chatBean.setRecipientName(destUser.getNick());
          chatBean.setUrl(url);

          chatBean.setCreatime(System.currentTimeMillis() / 1000);
          OnSendBtnClick(chatBean);
        }
      }

      @Override
      public void onSendBooks(List<ShelfBook> mList) {
      }

      @Override
      public void onOnSizeChanger() {

      }

      // The sent message is not added to the list locally. It appears only after the success
      // callback fetches messages after the current newest id.
      private void OnSendBtnClick(ChatBean chatBean) {

        getP().sendChatMessage(chatBean, new UserChatMsgListPresent.SendChatMessageCallback() {
          public void onSuccess() {
            // Fetch the messages newer than the last one shown
            getP().getChatMessageList(destUser.getUserId(), mPageNo, mPageSize, getMaxChatId(), null, "asc");
          }

          @Override
          public void onError(NetError e) {
            // A failed send only shows a toast; nothing is retried here.
            ToastUtils.show(context, "网络错误，请稍后重试！");
          }
        });
      }

    });

    // Runs once the widget has been constructed with the listener above.
    mKeyBoardwidget.initEmoticonsKeyBoardBar();
  }

  private Long getMinChatId() {
    if (mChatMsgList.size() <= 0) {
      return null;
    }
    // Treats index 0 as the oldest message.
    return mChatMsgList.get(0).getId();
  }

  private Long getMaxChatId() {
    if (mChatMsgList.size() <= 0) {
      return null;
    }
    // Treats the last element as the newest message.
    return mChatMsgList.get(mChatMsgList.size() - 1).getId();
  }

  public void showErrorMsg(NetError e) {
    ToastUtils.show(context, "网络错误，请稍后重试！");
  }

  public void showChatMessageList(List<ChatBean> resultList, String orderBy) {
    // Any orderBy other than "asc" takes the prepend branch, and a null orderBy throws.
    if (orderBy.equals("asc")) {
      // Overlapping fetches may return messages already shown; keep only those past the newest id.
      Long maxId = getMaxChatId();
      List<ChatBean> newer = new ArrayList<>();
      for (ChatBean bean : resultList) {
        // Example: with maxId 40 and results 39, 40, 41, 42, only 41 and 42 are kept. When maxId
        // is null, everything is kept.
        if (maxId == null || bean.getId() > maxId) {
          newer.add(bean);
        }
      }
      // Only the filtered items are handed over, not mChatMsgList.
      resetList(false, true, newer);
      scrollToBottom();
    } else {
      // Older messages are prepended to the top of the list
      int initSize = mChatMsgList.size();
      // The local list grows at the front, and then the whole list is handed to resetList.
      mChatMsgList.addAll(0, resultList);
      resetList(true, true, mChatMsgList);

      // Scrolls only on the first load, so fetching older messages later does not jump the view
      // back down.
      if (initSize <= 0) {
        scrollToBottom();
      }
    }
  }

  private void scrollToBottom() {
    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    // Targets the adapter's last position.
    layoutManager.scrollToPositionWithOffset(mInfoAdapter.getItemCount() - 1, Integer.MIN_VALUE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is passed on to the keyboard widget as well.
    mKeyBoardwidget.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public UserChatMsgListPresent newP() {
    return new UserChatMsgListPresent();
  }

  public String getPageName() {
    return PageName.USER_CHAT_LIST.getValue();
  }

  public int getContentLayoutId() {
    return R.layout.activity_user_chat_msg_list;
  }
}
