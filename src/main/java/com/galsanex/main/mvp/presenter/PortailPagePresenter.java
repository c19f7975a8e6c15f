/*
 * Contract for loading portal pages by list number and page size, plus boutique and portal
 * details.
 */
package com.galsanex.main.mvp.presenter;

public interface PortailPagePresenter {
    void getPortailPageView(int listNumber,int pageSize);
    void getBoutiqueDetail(String type);
    void getPotalDetail(int portalNumber);
}
