/*
 * Shows a paged list of action log entries. It uses one user's entries when a positive user id is
 * passed, and the discovery feed otherwise, by choosing the presenter in newP. newInstance stores
 * the writer flag and the user id in the arguments, and onCreate reads them back. Refresh and
 * load-more ask the presenter for page mPageNo. The presenter answers through showUserActionLog,
 * which advances the counter and hands the rows to the base list, or through showErrorMsg.
 */
package com.belrivo.book.PageView.User;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.transfer.Transferee;
import com.belrivo.book.Adapter.UserAdapter.UserActionLogAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.mvp.present.ActionLogPresent;
import com.belrivo.book.mvp.present.DiscoveryActionLogPresent;
import com.belrivo.book.mvp.present.UserActionLogPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

/**
 * 某个人的行为日志
 */

public class UserActionLogFragment extends ListFragment<UserActionLog, ActionLogPresent> {
    /**
     * Next page to request: it starts at 1, refresh resets it, and each successful response
     * advances it.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private boolean mHasMore = true;
    /**
     * Stays null until onCreate reads the arguments; a value of 0 makes newP pick the discovery
     * presenter.
     */
    private java.lang.Long logUserId = null;
    private int showWriter = 0;  // 0 不显示自己编辑的 ，1 显示自己编辑的
    public static final String PARAM_LOG_USERID = "logUserId";
    public static final String PARAM_SHOW_WRITER = "showWriter";
    @BindView(R.id.fb_write_floatbutton)
    FloatingActionButton fb_write_floatbutton;
    private ActionLogPresent userActionLogPresent = null;
    Transferee transferee;

    public static UserActionLogFragment newInstance(int showWriter, Long logUserId) {
        UserActionLogFragment fragment = new UserActionLogFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_SHOW_WRITER, showWriter);
        // A null id is stored as 0 because putLong takes a primitive long; newP then treats it as
        // no particular user.
        if (logUserId == null)
            logUserId = 0L;
        args.putLong(PARAM_LOG_USERID, logUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_actionlog_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transferee = Transferee.getDefault(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showWriter = bundle.getInt(PARAM_SHOW_WRITER);
            logUserId = bundle.getLong(PARAM_LOG_USERID);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (showWriter > 0) {
            this.fb_write_floatbutton.setVisibility(View.VISIBLE);
        } else {
            this.fb_write_floatbutton.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestRefresh() {
        mPageNo = 1;
        // Refresh always restarts from page 1, so showUserActionLog treats the reply as a new
        // list.
        getP().getUserActionLog(logUserId, mPageNo, mPageSize);
    }

    @Override
    public void requestLoadMore() {
        // Load-more reuses mPageNo, which showUserActionLog has already moved past the last loaded
        // page.
        getP().getUserActionLog(logUserId, mPageNo, mPageSize);
    }

    public void showErrorMsg(NetError error) {
        // Page 1 tells the base class the failure hit a refresh rather than a load-more; mPageNo
        // is left unchanged, so a retry asks for the same page.
        onError((mPageNo == 1), getString(R.string.data_error));
    }

    public void showUserActionLog(int arg1, int pageNo, List<UserActionLog> userActionLogs) {
        // The page number passed in is ignored; isNew comes from the local counter and is read
        // before the counter is incremented.
        boolean isNew = (mPageNo == 1);
        // A full page means more may follow. With mPageSize 20, a reply of 20 rows sets mHasMore
        // true and the next page to 2, while 7 rows or null set it false.
        if (userActionLogs != null && userActionLogs.size() >= mPageSize) {
            mHasMore = true;
        } else {
            mHasMore = false;
        }
        mPageNo++;
        resetList(isNew, mHasMore, userActionLogs);
    }

    @Override
    public BaseQuickAdapter<UserActionLog, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter<UserActionLog, BaseViewHolder> baseQuickAdapter = new UserActionLogAdapter(transferee);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserActionLog userActionLog = mInfoAdapter.getItem(position);
                UiKitUtil.startUserActionLogDetailActivity(context, userActionLog);
            }
        });
        return baseQuickAdapter;
    }

    public void appBarOnOffChanged(int verticalOffset) {
        // Pull-to-refresh is allowed only while the offset is zero; over-scroll stays off in both
        // cases.
        if (Math.abs(verticalOffset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }

    @Override
    public String getPageName() {
        return PageName.USER_ACTION_LOG_LIST.getValue();
    }

    @OnClick(R.id.fb_write_floatbutton)
    public void onClick(View view) {
        if (view.getId() == R.id.fb_write_floatbutton) {
            UiKitUtil.startUserActionLogWriteActivity(context, null);
        }
    }

    @Override
    public ActionLogPresent newP() {
        // Relies on onCreate having set logUserId. Null or 0 gives the discovery presenter, and
        // any positive id gives the per-user one.
        if (logUserId != null && logUserId > 0) {
            return new UserActionLogPresent();
        }
        return new DiscoveryActionLogPresent();
    }
}
