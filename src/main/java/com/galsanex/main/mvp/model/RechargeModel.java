/*
 * Declares two no-argument void requests plus PayCoin, which takes a product id and an order type.
 */
package com.galsanex.main.mvp.model;

public interface RechargeModel {
    void getRechargeList();

    void getPAYMode();

    void PayCoin(String productId, String orderType);
}
