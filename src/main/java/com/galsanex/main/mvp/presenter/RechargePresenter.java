/*
 * Contract for recharging: loading payment modes and coin products, and paying with a mode and
 * code.
 */
package com.galsanex.main.mvp.presenter;

public interface RechargePresenter {
    void getModeListData();
    void PayCoin(String payMode,String payCode);
    void getCoinProductData();
}
