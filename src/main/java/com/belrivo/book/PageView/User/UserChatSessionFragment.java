/*
 * Lists the signed-in user's chat sessions in pages of 20 and opens the chat with the other party
 * when a row is tapped. Refresh resets the page number to 1. The presenter's callback,
 * showChatSessionList, advances the page number and sets hasMore from whether the page held
 * anything. Load-more sends a request only while hasMore is true.
 */
package com.belrivo.book.PageView.User;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.UserAdapter.UserChatSessionAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.mvp.present.UserChatSessionPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;
import com.panghaha.it.testchatdemo.bean.ChatBean;

import java.util.List;

public class UserChatSessionFragment extends ListFragment<ChatBean, UserChatSessionPresent> {

  private int mPageNo = 1;
  /**
   * Starts false, so load-more does nothing until a page has arrived.
   */
  private boolean hasMore = false;
  private int mPageSize = 20;

  public static UserChatSessionFragment newInstance() {
    UserChatSessionFragment fragment = new UserChatSessionFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
  }

  @Override
  public void requestRefresh() {
    mPageNo = 1;
    getP().getChatSessionList(mPageNo, mPageSize);
  }

  @Override
  public void requestLoadMore() {
    if (hasMore) {
      getP().getChatSessionList(mPageNo, mPageSize);
    }
  }

  public void showChatSessionList(List<ChatBean> resultList) {
    // Read before the increment. Example: after a refresh, mPageNo is 1, so this is the first page
    // and mPageNo becomes 2; the next load-more then asks for page 2.
    boolean isFirstPage = mPageNo == 1;
    // Only an empty or null page stops paging. A page shorter than 20 still leaves hasMore true,
    // which allows one more request.
    hasMore = resultList != null && !resultList.isEmpty();
    mPageNo += 1;
    resetList(isFirstPage, hasMore, resultList);
  }

  public void showErrorMsg(NetError e) {
    // mPageNo is still 1 only if no page has arrived since the last refresh, so the error is
    // reported against the first page.
    onError(mPageNo == 1, getString(R.string.data_error));
  }

  @Override
  public BaseQuickAdapter<ChatBean, BaseViewHolder> getBaseAdapter() {
    BaseQuickAdapter<ChatBean, BaseViewHolder> mAdapter = new UserChatSessionAdapter(false);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatBean chatBean = mInfoAdapter.getItem(position);
        // Open the chat with the other party of this session
        UserInterest destUser;
        // The other party is the recipient when the signed-in user sent this message, and the
        // sender otherwise; the Long ids are compared by value.
        if (chatBean.getSender().equals(LoginUtil.getInstance().getUserLongId())) {
          destUser = new UserInterest(chatBean.getRecipient());
          destUser.setNick(chatBean.getRecipientName());
        } else {
          destUser = new UserInterest(chatBean.getSender());
          destUser.setNick(chatBean.getSenderName());
        }
        UiKitUtil.startUserChatActivity(context, destUser);
      }
    });
    return mAdapter;
  }

  @Override
  public UserChatSessionPresent newP() {
    return new UserChatSessionPresent();
  }

  @Override
  public String getPageName() {
    return PageName.USER_CHAT_SESSION.getValue();
  }

}
