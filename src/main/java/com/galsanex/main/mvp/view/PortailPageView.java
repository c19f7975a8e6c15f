/*
 * Display callbacks for portlet lists, portlet book details, page channels and ads; unlike
 * BoutiqueView, its ad list arrives only as page channels, with errors as text.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;

import java.util.List;

public interface PortailPageView {

    void showPortallist(List<Portlet> portlets);
    void showPortalDetail(List<PortletBook> portletBooks);
    void showChannellist(List<PageChannel> pageChannels);
    void showErrorMsg(String msg);
    void showProgress();
    void hideProgress();
    void showAdlist(List<PageChannel> channels);
}
