/*
 * Declares three void requests: one by string id and two by integer portlet id, one of which is
 * also paged.
 */
package com.galsanex.main.mvp.model;

public interface PageChannelModel {
    void getPageChannelList(String id);
    void QueryPortletList(int portletID);
    void QueryPortletDetail(int portletID, int pageIndex);
}
