/*
 * Coin purchase callbacks: the product list and the pay mode list arrive in separate calls, then
 * paySuccess carries the pay result, with progress show and hide apart.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.CoinProduct;
import com.galsanex.main.mvp.bean.PayMode;
import com.galsanex.main.mvp.bean.PayResult;

import java.util.List;

public interface RechargeView {
    void showProgress();
    void hideProgress();
    void showProductList(List<CoinProduct> coinProducts);
    void showPayList(List<PayMode> lsPay);
    void paySuccess(PayResult payResult);
}
