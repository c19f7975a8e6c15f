/*
 * Drives a page that lists channels, the portlets of a portal and the books of a portlet page.
 * Each request method shows the view's progress indicator and then asks the page-channel model to
 * load. The model reports back through the listener callbacks this class implements, and each
 * callback hands its list or error message to the view and hides the progress.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.mvp.model.Impl.PageChannelModelImpl;
import com.galsanex.main.mvp.model.PageChannelModel;
import com.galsanex.main.mvp.presenter.PortailPagePresenter;
import com.galsanex.main.mvp.view.PortailPageView;

import java.util.List;

public class PortailPagePresenterImpl implements PortailPagePresenter,PageChannelModelImpl.PageChannelOnlistener {
    private PortailPageView mPortailPageView;
    private PageChannelModel mPageChannelModel;

    public PortailPagePresenterImpl(PortailPageView portailPageView) {
        mPortailPageView = portailPageView;
        // Passing this makes the presenter the listener that the model calls back with results or
        // failure messages.
        mPageChannelModel = new PageChannelModelImpl(this);
    }

    @Override
    public void onSuccess(List<PageChannel> pageChannel) {
        // The list is shown before the progress is hidden, so the indicator stays up until the
        // data is on screen.
        mPortailPageView.showChannellist(pageChannel);
        mPortailPageView.hideProgress();
    }


    @Override
    public void onSuccessPortlet(List<Portlet> portletChannel) {
        mPortailPageView.showPortallist(portletChannel);
        mPortailPageView.hideProgress();
    }

    @Override
    public void onSuccessPortletDetail(List<PortletBook> pageChannel) {
        mPortailPageView.showPortalDetail(pageChannel);
        mPortailPageView.hideProgress();
    }

    /**
     * Failures pass the message to the view and hide the progress indicator.
     */
    @Override
    public void onFailureMsg(String msg) {
        mPortailPageView.showErrorMsg(msg);
        mPortailPageView.hideProgress();
    }

    @Override
    public  void getBoutiqueDetail(String type){
        mPortailPageView.showProgress();
        mPageChannelModel.getPageChannelList(type);
    }

    @Override
    public void getPotalDetail(int portalNumber) {
        // Progress is shown before the query, so it is already visible when a callback hides it.
        mPortailPageView.showProgress();
        mPageChannelModel.QueryPortletList(portalNumber);
    }

    @Override
    public void getPortailPageView(int portletId, int pageIndex) {
        mPortailPageView.showProgress();
        // pageIndex is passed through as given, so page numbering follows the model's convention.
        mPageChannelModel.QueryPortletDetail(portletId,pageIndex);
    }


}
