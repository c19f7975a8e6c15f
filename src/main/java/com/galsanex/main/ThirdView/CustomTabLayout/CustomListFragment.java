/*
 * Shows portlets, each a group of books, in a plain RecyclerView through ChannelAdapter. The
 * pull-load-more view stays in the layout with both refresh directions switched off. newInstance
 * stores an index and a URL as arguments, and init reads a PageChannel stored under "choiceness".
 * onStart asks the presenter for that channel's portal detail each time the fragment starts, and
 * skips the request when no channel was supplied. showPortallist is the only view callback that
 * changes the list, while item clicks open a portlet's "more" screen or a book's detail screen.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.content.Context;
import android.content.Intent;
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
import com.galsanex.main.Adapter.BookAdapter.ChannelAdapter;
import com.galsanex.main.PageView.BookView.BookDetailViewActivity;
import com.galsanex.main.PageView.BookView.BoutqueMoreActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.FullyLinearLayoutManager;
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

public class CustomListFragment extends BaseFragment implements PortailPageView {
    @Bind(R.id.channelRecyclerView)
    PullLoadMoreRecyclerView recyclerView;
    @Bind(R.id.myrecyclereview)
    RecyclerView myRecyclerView;
    /*当前Fragment的标记*/
    private static final String FRAGMENT_INDEX = "fragment_index";
    /**
     * Stays -1 only when the fragment has no arguments; a bundle without the index key yields 0.
     */
    private int mCurIndex = -1;
    private Context mContext;
    private ChannelAdapter adapter;
    private LinearLayout mFragmentView;
    private List<Portlet> portalList = new ArrayList<>();
    private PageChannel myPageChannel;
    private Recommend.RecommendBooks recommendBooks;


    private String url;

    /**
     * 获取当前Fragment的实例
     *
     * @param fragmentIndex
     * @return
     */
    public static CustomListFragment newInstance(int fragmentIndex, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_INDEX, fragmentIndex);
        bundle.putString("URL", url);
        CustomListFragment fragment = new CustomListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set once the view is inflated and bound; lazyLoad does nothing before that.
     */
    private boolean isPrepared;
    /**
     * Set when the background task first completes; lazyLoad skips every later call after that.
     */
    private boolean mHasLoadedOnce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mFragmentView == null) {
            mFragmentView = (LinearLayout) inflater.inflate(R.layout.fragment_webview, container, false);
            ButterKnife.bind(this, mFragmentView);
            Bundle bundle = getArguments();
            if (bundle != null) {
                mCurIndex = bundle.getInt(FRAGMENT_INDEX);
                url = bundle.getString("URL");
            }
            mContext = getActivity();
            // isPrepared must be set before lazyLoad, or its guard returns at once; lazyLoad runs
            // before init, so the task uses only url and not the adapter or presenter.
            isPrepared = true;
            lazyLoad();
            init();
        }

        // A view can have only one parent, so it is detached from the old container before being
        // handed out again.
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }

    @Override
    public void onStart() {
        // onStart follows onCreateView, so init has already read myPageChannel; the request
        // repeats on every start.
        super.onStart();
        if (myPageChannel != null) {
            myPortailPagePresenter.getPotalDetail(myPageChannel.getId());
        }
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from BaseFragment; loading needs the view prepared and the
        // fragment visible, and stops after one completed run.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Any exception is printed and swallowed, so doInBackground returns true in every
                // case.
                try {
                    doSomething(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                if (isSuccess) {
                    mHasLoadedOnce = true;
                }
                // Runs on the main thread after the task and hides the loading dialog whatever the
                // outcome.
                LoadingUIHelper.hideDialogForLoading();

            }
        }.execute();
    }

    private void doSomething(String url) {



    }

    /**
     * Created in init and null until then.
     */
    private PortailPagePresenter myPortailPagePresenter;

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
    public void showAdlist(List<PageChannel> msg) {


    }

    @Override
    public void showChannellist(List<PageChannel> portletChannel) {

    }

    @Override
    public void showPortallist(List<Portlet> portletChannel) {
        // Each result replaces the whole list rather than appending to it.
        portalList.clear();
        portalList.addAll(portletChannel);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void showPortalDetail(List<PortletBook> portletChannel) {

    }

    public void init() {
        // The adapter works over portalList, which showPortallist edits in place.
        adapter = new ChannelAdapter(getActivity(), portalList);
        FullyLinearLayoutManager linearlayoutmanager = new FullyLinearLayoutManager(getActivity());
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        myRecyclerView.setLayoutManager(layoutmanager);
        myRecyclerView.setAdapter(adapter);
        // The pull-load-more view gets a linear layout and has both refresh directions switched
        // off, and no listener is attached to it.
        recyclerView.setLinearLayout();
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setPullRefreshEnable(false);
        myPortailPagePresenter = new PortailPagePresenterImpl(this);

        // Needs the fragment's arguments to be set; a missing "choiceness" entry leaves
        // myPageChannel null.
        myPageChannel = (PageChannel) getArguments().getSerializable("choiceness");


        adapter.setOnRecyclerViewListener(myRecyclerViewListener);



    }


    /**
     * index is the portlet's position in portalList; Bookindex is the book's position inside that
     * portlet.
     */
    ChannelAdapter.OnRecyclerViewListener myRecyclerViewListener = new ChannelAdapter.OnRecyclerViewListener() {
        @Override
        public void onMoreClick(View view, int index, int itemPosition) {
            Portlet itemPortlet = portalList.get(index);
            Intent mIntent = new Intent(mContext, BoutqueMoreActivity.class);
            Bundle mBundle = new Bundle();
            // The whole Portlet travels as a Serializable extra under the same "choiceness" key
            // this class reads its own channel from.
            mBundle.putSerializable("choiceness", itemPortlet);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);

        }

        @Override
        public void onBooKclick(View view, int index, int Bookindex, String bookid) {
            PortletBook bookInfo = portalList.get(index).getBooks().get(Bookindex);
            recommendBooks = null;
            recommendBooks = new Recommend.RecommendBooks();
            recommendBooks.title = bookInfo.getBookname();
            recommendBooks._id = bookInfo.getBookid();
            // The detail screen receives the book id as the "bookid" extra.
            startActivity(new Intent(mContext, BookDetailViewActivity.class)
                    .putExtra("bookid", bookInfo.getBookid()));

        }
    };


}
