/*
 * Serves the boutique page. Channel lists and portlet lists are requested from a PageChannelModel,
 * and a BoutiqueModel is also built with this presenter as its listener. Both requests show
 * progress first. The channel and portlet success callbacks pass their lists to the view and hide
 * progress, and a failure message does the same. Banner ads arrive through onSuccessAd, which
 * updates the view without touching progress.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.Banner;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.mvp.model.BoutiqueModel;
import com.galsanex.main.mvp.model.Impl.BoutiqueModelImpl;
import com.galsanex.main.mvp.model.Impl.PageChannelModelImpl;
import com.galsanex.main.mvp.model.PageChannelModel;
import com.galsanex.main.mvp.presenter.BoutiquePresenter;
import com.galsanex.main.mvp.view.BoutiqueView;

import java.util.List;

public class BoutiquePresenterImpl implements BoutiquePresenter, PageChannelModelImpl.PageChannelOnlistener, BoutiqueModelImpl.BoutiqueOnlistener {
    private BoutiqueView mBoutiqueView;
    /**
     * Holds the PageChannelModel; both request methods in this class call it.
     */
    private PageChannelModel mBoutiqueModel;
    private BoutiqueModel mBoutiqueModelNew;

    public BoutiquePresenterImpl(BoutiqueView dreamView) {
        this.mBoutiqueView = dreamView;
        this.mBoutiqueModel=new PageChannelModelImpl(this);
        this.mBoutiqueModelNew=new BoutiqueModelImpl(this);
    }


    @Override
    public void onSuccess(List<PageChannel> pageChannel) {
        mBoutiqueView.showChannellist(pageChannel);
        mBoutiqueView.hideProgress();
    }


    @Override
    public void onSuccessPortlet(List<Portlet> portletChannel) {
        mBoutiqueView.showPortallist(portletChannel);
        mBoutiqueView.hideProgress();
    }

    @Override
    public void onSuccessPortletDetail(List<PortletBook> pageChannel) {

    }

    @Override
    public void onFailureMsg(String msg) {
        mBoutiqueView.showErrorMsg(msg);
        mBoutiqueView.hideProgress();
    }

    @Override
    public void getBoutiqueDetail(String type) {
        mBoutiqueView.showProgress();
        mBoutiqueModel.getPageChannelList(type);
    }

    @Override
    public void getPotalDetail(int portalNumber) {
        mBoutiqueView.showProgress();
        mBoutiqueModel.QueryPortletList(portalNumber);
    }

    /**
     * Shows banner ads without hiding progress, which is left to the channel, portlet or failure
     * callbacks.
     */
    @Override
    public void onSuccessAd(List<Banner> adlist) {
        mBoutiqueView.showADlist(adlist);
    }
}
