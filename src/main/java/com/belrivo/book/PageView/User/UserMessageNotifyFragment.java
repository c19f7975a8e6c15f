/*
 * Shows a paged list of notification messages and lets the user mark them read or delete them. A
 * refresh resets the page to 1 and asks the presenter for it. The presenter hands each page to
 * showMessageList, which chooses replace or append from mPageNo, advances the page and records
 * whether loading more should continue. Tapping a row marks it read, reports "read" and opens its
 * URL in a web page. A long press opens a popup menu with read and delete actions, and the
 * activity window is dimmed while the menu is open.
 */
package com.belrivo.book.PageView.User;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.belrivo.book.Adapter.UserAdapter.UserMessageNotifyAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.MsgInfo;
import com.belrivo.book.mvp.present.UserMessageNotifyPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.utils.ScreenUtils;
import com.galsanex.main.R;

import java.util.List;

/*
 * 功  能： 我的消息 -> 通知列表
 */

public class UserMessageNotifyFragment extends ListFragment<MsgInfo, UserMessageNotifyPresent> {
    /**
     * Number of the next page to request. showMessageList increments it after every result, so a
     * value of 1 means the next result replaces the list.
     */
    private int mPageNo = 1;
    /**
     * True only when the last page had items. It starts false, so load-more does nothing until the
     * first non-empty page arrives.
     */
    private boolean hasMore = false;
    /**
     * The latest popup menu. The menu's click handlers dismiss it through this field.
     */
    private PopupWindow popWindow = null;
    private int mPageSize = 20;

    public static UserMessageNotifyFragment newInstance() {
        UserMessageNotifyFragment fragment = new UserMessageNotifyFragment();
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
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        // The menu opens only for rows whose view contains a message_title view.
        mRecyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TextView title = view.findViewById(R.id.message_title);
                if (title != null) {
                    popMenuWindow(view,i);
                }
            }
        });
    }

    @Override
    public void requestRefresh() {
        // The page goes back to 1 before the request, so showMessageList treats the result as a
        // refresh.
        mPageNo = 1;
        getP().getMessageList(mPageNo);
    }

    @Override
    public void requestLoadMore() {
        if (hasMore) {
            getP().getMessageList(mPageNo);
        }
    }

    /**
     * For example, with mPageNo 1 and 20 items, the list is replaced, hasMore becomes true and
     * mPageNo becomes 2. An empty or null page sets hasMore false, which stops requestLoadMore,
     * but it still advances the page.
     */
    public void showMessageList(List<MsgInfo> mlist) {
        boolean isRefresh = mPageNo == 1;
        hasMore = (mlist != null && !mlist.isEmpty());
        mPageNo++;
        resetList(isRefresh, hasMore, mlist);
    }

    @Override
    public BaseQuickAdapter<MsgInfo, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter<MsgInfo, BaseViewHolder> adapter = new UserMessageNotifyAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row is marked read and redrawn locally before the server update and before
                // the web page opens.
                MsgInfo info = mInfoAdapter.getItem(position);
                info.setStatus(1);
                mInfoAdapter.notifyItemChanged(position);
                //更新消息状态
                getP().updateMessageInfo(info.getId(),"read");
                UiKitUtil.startWebActivity(context,info.getTitle(),info.getUrl());
            }
        });
        return adapter;
    }

    @Override
    public UserMessageNotifyPresent newP() {
        return new UserMessageNotifyPresent();
    }

    @Override
    public String getPageName() {
        return PageName.MESSAGE_LIST.getValue();
    }

    /**
     * 显示菜单
     */
    private void popMenuWindow(@NonNull View anchor, int position){
        // The item and the position are captured when the menu opens, and both menu actions act on
        // that position.
        MsgInfo info = mInfoAdapter.getItem(position);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_msg_menu_layout, null);
        TextView readAction = (TextView)contentView.findViewById(R.id.msg_read_item);
        TextView deleteAction = (TextView)contentView.findViewById(R.id.msg_delete_item);
        //设置菜单操作事件
        readAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading sets status 1, redraws the row, tells the presenter "read" and then
                // closes the menu.
                info.setStatus(1);
                mInfoAdapter.notifyItemChanged(position);
                getP().updateMessageInfo(info.getId(), "read");
                if (null != popWindow) {
                    popWindow.dismiss();
                }
            }
        });
        deleteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter is told to delete first, and then the row is removed from the
                // adapter at the captured position.
                getP().updateMessageInfo(info.getId(), "delete");
                mInfoAdapter.remove(position);
                if (null != popWindow) {
                    popWindow.dismiss();
                }
            }
        });
        // The popup is focusable, and it has a background together with setOutsideTouchable, so a
        // touch outside it closes it.
        popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        // The window is dimmed to 0.8 alpha while the menu is shown. The dismiss listener below
        // sets it back to 1.0.
        WindowManager.LayoutParams lp = this.getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        this.getActivity().getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = UserMessageNotifyFragment.this.getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1.0f;
                UserMessageNotifyFragment.this.getActivity().getWindow().setAttributes(lp);
            }
        });
        int[] position1 = calculatePopWindowPos(anchor, contentView);
        popWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, position1[0], position1[1]);
    }

    // 计算 POP view 显示坐标
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        contentView.measure(0,0);
        int windowHeight  = contentView.getMeasuredHeight();//这里面测量之前必须有测量的步骤，否则会的到负值。
        int windowWidth  = contentView.getMeasuredWidth();
        // For example, on a 1920-pixel screen with the anchor at y 1700 and 150 pixels high, 70
        // pixels remain below. A 200-pixel popup then goes above, at y 1500.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if(isNeedShowUp){
            // x is half the screen width minus the popup width, so the popup's right edge sits at
            // the screen centre. For example, 1080/2 - 300 = 240.
            windowPos[0] = screenWidth/2 - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        }else{
            windowPos[0] = screenWidth/2 - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
