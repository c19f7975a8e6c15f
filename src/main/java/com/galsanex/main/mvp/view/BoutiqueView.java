/*
 * Display callbacks for portlets, page channels, banners and errors; showAdlist takes page
 * channels while showADlist takes banners, so the two names differ only by letter case.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.Banner;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;

import java.util.List;

public interface BoutiqueView {
    void showProgress();
    void hideProgress();

    void showPortallist(List<Portlet> portlets);
    void showChannellist(List<PageChannel> pages);
    void showErrorMsg(String msg);
    void showAdlist(List<PageChannel> adlist);
    void showADlist(List<Banner> bannerslist);
}
