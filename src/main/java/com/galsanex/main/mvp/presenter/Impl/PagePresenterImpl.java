/*
 * Looks up a URL for a key. getURLData passes the key to a PageModel built with this presenter as
 * its listener, and onSuccessPage hands the returned URL to the view for display.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.model.Impl.PageModelImpl;
import com.galsanex.main.mvp.model.PageModel;
import com.galsanex.main.mvp.presenter.PagePresenter;
import com.galsanex.main.mvp.view.PageView;

public class PagePresenterImpl implements PagePresenter, PageModelImpl.PageOnlistener {
    private PageView mPageView;
    private PageModel mPageModel;


    public PagePresenterImpl(PageView dreamView) {
        this.mPageView = dreamView;
        this.mPageModel =new PageModelImpl(this);
    }


    @Override
    public void onSuccess() {

    }


    @Override
    public void onSuccessPage(String url) {
        mPageView.showURL(url);
    }

    @Override
    public void getURLData(String key) {
        mPageModel.getPage(key);
    }
}
