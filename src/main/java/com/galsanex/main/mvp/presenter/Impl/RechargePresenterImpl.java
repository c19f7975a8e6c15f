/*
 * Connects the recharge screen to its model. The three request methods forward straight to the
 * model, which was given this presenter as its listener. The success callbacks pass coin products,
 * payment modes or the payment result to the view. None of the request methods here shows the
 * progress indicator; a failure only hides it.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.CoinProduct;
import com.galsanex.main.mvp.bean.PayMode;
import com.galsanex.main.mvp.bean.PayResult;
import com.galsanex.main.mvp.model.Impl.RechargeModelImpl;
import com.galsanex.main.mvp.model.RechargeModel;
import com.galsanex.main.mvp.presenter.RechargePresenter;
import com.galsanex.main.mvp.view.RechargeView;

import java.util.List;

/**
 * 充值页面Persenter层
 */

public class RechargePresenterImpl implements RechargePresenter,RechargeModelImpl.RechargeOnlistener {
    private RechargeView mRechargeView;
    private RechargeModel mRechargeModel;

    public RechargePresenterImpl(RechargeView rechargeView) {
        mRechargeView = rechargeView;
        // The model keeps this presenter as its listener, so all results come back through the
        // callbacks below.
        mRechargeModel = new RechargeModelImpl(this);
    }

    @Override
    public void onFailure(Throwable e) {
        mRechargeView.hideProgress();
    }

    @Override
    public void onSuccessProductList(List<CoinProduct> products) {
        mRechargeView.showProductList(products);
    }

    @Override
    public void onSuccessPayList(List<PayMode> paymodes) {
        mRechargeView.showPayList(paymodes);
    }

    @Override
    public void onSuccessPayResult(PayResult payResult) {
        mRechargeView.paySuccess(payResult);
    }

    @Override
    public void getCoinProductData() {
        mRechargeModel.getRechargeList();
    }

    @Override
    public void getModeListData() {
        mRechargeModel.getPAYMode();
    }

    @Override
    public void PayCoin(String productId, String type) {
        // The model receives productId and type unchanged; any PayResult it reports goes to the
        // view's paySuccess.
        mRechargeModel.PayCoin(productId,type);
    }
}
