/*
 * Shows a pull-to-refresh list of PortletBook entries for one Portlet and opens the reader when an
 * entry is tapped. onCreateView inflates and binds the layout once, then calls lazyLoad and init.
 * init wires the adapter and presenter, requests the first batch, and maps refresh to start value
 * 0 and load-more to the current list size. The presenter's answer reaches showPortalDetail, which
 * replaces or extends portletBookList and redraws. startSearchAction clamps the start value to at
 * least 1.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsanex.android_ibrary.LoadingUIHelper;
import com.galsanex.main.Adapter.BookAdapter.PortailResultAdapter;
import com.galsanex.main.PageView.BookView.ReadActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.mvp.bean.Recommend;
import com.galsanex.main.mvp.presenter.Impl.PortailPagePresenterImpl;
import com.galsanex.main.mvp.presenter.PortailPagePresenter;
import com.galsanex.main.mvp.view.PortailPageView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PortalListFragment extends BaseFragment implements PortailPageView {


    @Bind(R.id.channelRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.myrecyclereview)
    RecyclerView myRecyclerView;


    private PortailResultAdapter adapter;
    /**
     * Handed to the adapter and used as the load-more offset; showPortalDetail is the only method
     * that changes it, and item taps index into it by layout position.
     */
    private List<PortletBook> portletBookList = new ArrayList<>();
    private PortailPagePresenter myPortailPagePresenter;
    private Portlet myPortlet;

    private static final String FRAGMENT_INDEX = "fragment_index";
    private LinearLayout mFragmentView;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private Context mContext;
    private Recommend.RecommendBooks recommendBooks;


    /**
     * The arguments carry only the index and a URL; init reads its Portlet from a separate key,
     * "choiceness".
     */
    public static PortalListFragment newInstance(int index, String url1) {
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_INDEX, index);
        bundle.putString("URL", url1);
        PortalListFragment fragment = new PortalListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and wired once and then reused whenever the fragment's view is
        // recreated; later passes skip binding, lazyLoad and init.
        if (mFragmentView == null) {
            mFragmentView = (LinearLayout) inflater.inflate(R.layout.fragment_webview, container, false);
            ButterKnife.bind(this, mFragmentView);
            mContext = getActivity();
            isPrepared = true;
            lazyLoad();
            init();
        }

        // A reused view may still be attached to its old container, and Android will not add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }

    @Override
    protected void lazyLoad() {
        // Proceeds only when the view is prepared, the fragment is visible and no earlier load has
        // completed, so a successful run happens at most once.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        } else {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    return true;
                }

                // Runs on the main thread after the background step; a true result sets
                // mHasLoadedOnce so later calls stop at the guard, and the loading dialog is
                // hidden either way.
                @Override
                protected void onPostExecute(Boolean isSuccess) {
                    if (isSuccess) {
                        mHasLoadedOnce = true;
                    }
                    //隐藏Loading的ProgressBar
                    LoadingUIHelper.hideDialogForLoading();
                }
            }.execute();
        }
    }

    private void doSomething(String url) {
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showAdlist(List<PageChannel> pageChannel) {

    }

    @Override
    public void showChannellist(List<PageChannel> pageChannel) {

    }

    @Override
    public void showPortallist(List<Portlet> portletChannel) {

    }

    @Override
    public void showPortalDetail(List<PortletBook> portletChannel) {

        // Read before setPullLoadMoreCompleted ends the pull, so it tells whether this response
        // answers a refresh or a load-more.
        boolean refreshing = mPullLoadMoreRecyclerView.isRefresh();
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        int size = portletChannel.size();
        // A refresh with books replaces the list and a load-more appends to it; an empty refresh
        // clears the list and an empty load-more leaves it unchanged.
        if (size > 0) {
            if (refreshing) {
                portletBookList.clear();
            }
            portletBookList.addAll(portletChannel);
        } else {
            if (refreshing) {
                portletBookList.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void init() {
        adapter = new PortailResultAdapter(portletBookList, getActivity());
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        myRecyclerView.setLayoutManager(layoutmanager);
        myRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setLinearLayout();
        myPortailPagePresenter = new PortailPagePresenterImpl(this);
        myPortlet = (Portlet) getArguments().getSerializable("choiceness");
        // Without a Portlet no first request is sent, and later pulls send nothing either, because
        // startSearchAction checks it again.
        if (myPortlet != null) {
            startSearchAction(0);
        }
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

                startSearchAction(0);

            }

            @Override
            public void onLoadMore() {

                // The current count is sent as the start value: with 20 books loaded it sends 20.
                startSearchAction(portletBookList.size());

            }
        });

        myRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(myRecyclerView) {

            public void onItemClick(RecyclerView.ViewHolder vh) {

                Recommend.RecommendBooks recommendBooks = new Recommend.RecommendBooks();
                // The layout position picks the tapped book; only its name and id are copied into
                // the RecommendBooks passed to ReadActivity.
                recommendBooks.title = portletBookList.get(vh.getLayoutPosition()).getBookname();
                recommendBooks._id = portletBookList.get(vh.getLayoutPosition()).getBookid();
                ReadActivity.startActivity(mContext, recommendBooks, false);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    private void startSearchAction(int size) {
        // Values below 1 are raised to 1, so a refresh's 0 and a one-book list both send 1, while
        // larger counts pass through unchanged.
        if (size <= 1) {
            size = 1;
        }
        if (myPortlet != null)
            myPortailPagePresenter.getPortailPageView(myPortlet.getId(), size);

    }


}
