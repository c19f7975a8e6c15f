/*
 * Lists the books of one portlet passed in through the intent, titled with the portlet's name, and
 * loads them page by page from PortailPagePresenterImpl. The initial load, pull-to-refresh and
 * load-more all go through startSearchAction, which asks the presenter for rows. Results arrive
 * through the PortailPageView callbacks. Of these, only showPortalDetail acts: it merges the page
 * into datas and redraws. Tapping a row opens BookDetailViewActivity for that book, and btq_icon
 * closes the screen.
 */
package com.galsanex.main.PageView.BookView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.BookAdapter.PortailResultAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.mvp.presenter.Impl.PortailPagePresenterImpl;
import com.galsanex.main.mvp.presenter.PortailPagePresenter;
import com.galsanex.main.mvp.view.PortailPageView;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏更多
 */
public class BoutqueMoreActivity extends BaseActivity implements PortailPageView {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.channelpullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private PortailResultAdapter myPortailResultAdapter;
    private PortailPagePresenter boutiquePresenter;
    private Portlet myPageChannel;
    /**
     * Created up front and never reassigned, only cleared or appended to. The adapter, the click
     * handler and showPortalDetail therefore all work on this one list object.
     */
    private List<PortletBook> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutque_more);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this,true);
        // The presenter must exist before initView, because initView ends by calling
        // startSearchAction, which uses it.
        boutiquePresenter = new PortailPagePresenterImpl(this);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        // The portlet is read from the "choiceness" extra. Its id selects what the presenter
        // loads. A non-empty name replaces the title; otherwise the layout's own title text stays.
        myPageChannel = (Portlet) getIntent().getSerializableExtra("choiceness");
        if (!TextUtils.isEmpty(myPageChannel.getName())) {
            titleText.setText(myPageChannel.getName());
        }
        mPullLoadMoreRecyclerView.setLinearLayout();
        myPortailResultAdapter = new PortailResultAdapter(datas, this);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mPullLoadMoreRecyclerView.setAdapter(myPortailResultAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                startSearchAction(0);
            }

            @Override
            public void onLoadMore() {
                // The current row count is passed on; for example, 20 rows shown sends 20.
                startSearchAction(datas.size());
            }
        });
        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes datas, so the second row opens datas.get(1). Rows
                // must appear in datas order.
                startActivity(new Intent(BoutqueMoreActivity.this, BookDetailViewActivity.class).putExtra("bookid",datas.get(vh.getLayoutPosition()).getBookid()));
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // The first load when the screen opens takes the same path as a refresh.
        startSearchAction(0);
    }

    private void startSearchAction(int count) {
        // Counts of 0 and 1 both become 1, so a refresh sends 1 and a load-more with one row shown
        // also sends 1. Larger counts pass unchanged, so 20 stays 20.
        if (count <= 1) {
            count = 1;
        }

        // No request is made when no portlet is held.
        if (null != myPageChannel) {
            boutiquePresenter.getPortailPageView(myPageChannel.getId(),count);
        }
    }

    /**
     * This screen ignores banner, channel and portal lists, so these three callbacks do nothing.
     */
    @Override
    public void showAdlist(List<PageChannel> portletBannerlist) {

    }

    @Override
    public void showChannellist(List<PageChannel> portletChannellist) {

    }

    @Override
    public void showPortallist(List<Portlet> portallist) {
    }

    /**
     * A non-empty page replaces the rows during a refresh and is appended otherwise. An empty
     * page clears the rows only during a refresh, so an empty load-more keeps what is shown. The
     * loading indicator always stops first.
     */
    @Override
    public void showPortalDetail(List<PortletBook> book) {
        // The refresh flag is read before setPullLoadMoreCompleted, so both branches below see the
        // state as it was when this page arrived.
        boolean refreshing = mPullLoadMoreRecyclerView.isRefresh();
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(book.size()>0){
            if(refreshing){
                datas.clear();
            }
            datas.addAll(book);
        }else{
            if(refreshing){
                datas.clear();
            }
        }
        myPortailResultAdapter.notifyDataSetChanged();
    }

    /**
     * The pull view's own indicator, stopped in showPortalDetail, is the loading feedback. These
     * progress and error callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }
    @OnClick({R.id.btq_icon})
    public void onClick(View view) {
        // Only btq_icon is bound to this handler, and it ends the activity.
        switch (view.getId()) {
            case R.id.btq_icon:
                this.finish();
                break;

        }
    }
}
