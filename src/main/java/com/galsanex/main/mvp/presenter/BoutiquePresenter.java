/*
 * Contract for loading boutique channel details by type and portal details by number.
 */
package com.galsanex.main.mvp.presenter;

public interface BoutiquePresenter {
    void getBoutiqueDetail(String type);
    void getPotalDetail(int portalNumber);
}
