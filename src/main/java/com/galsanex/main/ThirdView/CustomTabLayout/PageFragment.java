/*
 * Shows the portlets of one channel in a pull-load-more list with push refresh switched off. init
 * binds a ChannelAdapter to portalList and reads the PageChannel passed under "choiceness". When a
 * channel is present, init also asks the presenter for its portal detail. showPortallist replaces
 * the list contents and refreshes the adapter, and the other view callbacks leave the screen
 * unchanged.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.os.Handler;

import butterknife.Bind;

import com.galsanex.main.Adapter.BookAdapter.ChannelAdapter;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.mvp.presenter.Impl.PortailPagePresenterImpl;
import com.galsanex.main.mvp.presenter.PortailPagePresenter;
import com.galsanex.main.mvp.view.PortailPageView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends LazyloadFragment implements PortailPageView {
    @Bind(R.id.channelRecyclerView)
    PullLoadMoreRecyclerView recyclerView;
    private ArrayList<String> datas = new ArrayList<>();
    private ChannelAdapter adapter;
    private Handler handler = new Handler();
    private PortailPagePresenter myPresent;
    private List<Portlet> portalList = new ArrayList<>();
    PageChannel myPageChannel;

    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void init() {



        recyclerView.setLinearLayout();

         adapter = new ChannelAdapter(getActivity(),portalList);
        recyclerView.setAdapter(adapter);
        recyclerView.setPushRefreshEnable(false);
        // Requires the fragment's arguments to be set; without a "choiceness" entry no request is
        // made.
        myPageChannel= (PageChannel) getArguments().getSerializable("choiceness");

        if (myPageChannel!=null){
            // The presenter is created once and reused if init runs again.
            if (myPresent == null) {
                myPresent = new PortailPagePresenterImpl(this);
            }
            myPresent.getPotalDetail(myPageChannel.getId());
        }


    }

    @Override
    protected void lazyLoad() {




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
    public void showAdlist(List<PageChannel> msg) {

    }

    @Override
    public void showChannellist(List<PageChannel> portletChannel) {

    }

    @Override
    public void showPortallist(List<Portlet> portletChannel) {
        // Replaces rather than appends, so each result is shown on its own.
        portalList.clear();
         portalList.addAll(portletChannel);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showPortalDetail(List<PortletBook> portletChannel) {

    }

}
