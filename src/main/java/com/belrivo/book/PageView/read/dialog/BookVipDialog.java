/*
 * Bottom-anchored dialog that loads purchasable products and payment modes, then starts a payment
 * when a product is tapped. show creates the three payment helpers and fetches one list holding
 * both products and modes. The response fills two grids and chooses the current mode, preferring
 * the last mode the user paid with. Tapping a product saves that mode and sends a recharge
 * request. The request's result is handed to the matching helper, whose outcome returns through
 * OnPayResultListener. Back and close actions are passed to an optional listener, and dismiss
 * releases the weixin helper's receiver.
 */
package com.belrivo.book.PageView.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.CoinProductAdapter;
import com.belrivo.book.Adapter.BookAdapter.PayModeAdapter;
import com.belrivo.book.banner.NativeStartWebHelper;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.CoinProduct;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookChapterPayItemResponse;
import com.belrivo.book.net.entity.response.book.QueryCoinProductListResponse;
import com.belrivo.book.net.entity.response.user.PayCoinProductResponse;
import com.belrivo.book.pay.OnPayResultListener;
import com.belrivo.book.pay.PayUtils_Alipay;
import com.belrivo.book.pay.PayUtils_Huawei;
import com.belrivo.book.pay.PayUtils_Weixin;
import com.belrivo.book.pay.WeixinPayData;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.reactivestreams.Subscription;

/**
 * 购买vip
 */
public class BookVipDialog extends Dialog implements OnPayResultListener {


    /**
     * Activity used for layout managers, toasts and the payment helpers.
     */
    private Activity context;
    /**
     * Optional. When null, the back key gets the default dialog handling and the back and close
     * buttons do nothing.
     */
    private OnBookPayListener mOnBookPayListener;


    @BindView(R.id.pay_mode_recyclerView)
    RecyclerView mPayModeRecyclerView;
    @BindView(R.id.pay_product_recyclerView)
    RecyclerView mPayProductRecyclerView;
    @BindView(R.id.play_ad_video_btn)
    Button mPlayAdVideoBtn;
    @BindView(R.id.pay_vip_btn)
    Button mPayVipBtn;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;

    /**
     * Holds the current pay mode as a name string, which is read when a product is tapped.
     */
    private PayModeAdapter mPayModeAdapter;
    private CoinProductAdapter mCoinProductAdapter;


    /**
     * 第三方支付
     */
    private PayUtils_Weixin weixinPayUtils;
    /**
     * These helpers are created in each show with this dialog as their result listener.
     */
    private PayUtils_Alipay alipayPayUtils;
    private PayUtils_Huawei huaweiPayUtils;
    private NativeStartWebHelper mNativeStartWebHelper;

    public BookVipDialog(@NonNull Activity context) {
        super(context, R.style.BookPayDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: bind needs the content view, and initWidget and initClick use the bound
        // recycler views.
        setContentView(R.layout.layout_read_vip_pay);
        ButterKnife.bind(this);
        setUpWindow();
        initWidget();
        initClick();
    }

    public void initWidget() {

        mNativeStartWebHelper = new NativeStartWebHelper(context);

        // Keeps this grid out of nested scrolling with an enclosing scrolling parent.
        mPayModeRecyclerView.setNestedScrollingEnabled(false);
        //vip支付方式
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
        mPayModeRecyclerView.setLayoutManager(gridLayoutManager1);
        // 15 dp is converted to pixels once and used as the gap for both grids.
        int spacingInPx = ScreenUtils.dpToPxInt(15.0F);
        mPayModeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPx, false));
        mPayModeAdapter = new PayModeAdapter(R.layout.item_recharge_pay_mode_2);
        mPayModeRecyclerView.setAdapter(mPayModeAdapter);

        mPayProductRecyclerView.setNestedScrollingEnabled(false);
        //vip价格列表
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 2);
        mPayProductRecyclerView.setLayoutManager(gridLayoutManager2);
        mPayProductRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPx, false));
        mCoinProductAdapter = new CoinProductAdapter(R.layout.item_pay_product_2);
        mPayProductRecyclerView.setAdapter(mCoinProductAdapter);
    }

    public void initClick() {
        // Tapping a mode stores its name as the current mode and redraws every item to reflect the
        // change.
        mPayModeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMode payMode = mPayModeAdapter.getItem(position);
                mPayModeAdapter.setCurrPayMode(payMode.getName());
                mPayModeAdapter.notifyDataSetChanged();
            }
        });
        // A tap on a product starts a recharge at once with no confirm step. It also records the
        // current mode as the last used one, which showPayModeList restores later.
        mPayProductRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoinProduct coinProduct = mCoinProductAdapter.getItem(position);
                String currPayMode = mPayModeAdapter.getCurrPayMode();
                LoginUtil.getInstance().setLastPayMode(currPayMode);
                reCharge(coinProduct.getId(), currPayMode);


            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // With a listener present, its return value decides whether the back key is consumed.
        // Otherwise the default Dialog handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mOnBookPayListener != null) {
                return mOnBookPayListener.onBackPressed(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置dialog占满宽度
     */
    private void setUpWindow() {
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Override
    public void show() {
        //第三方支付
        alipayPayUtils = new PayUtils_Alipay(context, this);
        huaweiPayUtils = new PayUtils_Huawei(context, this);
        weixinPayUtils = new PayUtils_Weixin(context, this);

        super.show();
        // Fetched after super.show, which runs onCreate the first time, so the views the response
        // fills are already bound.
        getCoinProductList();
    }


    private void showProductItemFeeView() {
        // Refetches only while the product grid is empty, for example after a failed load.
        if (mCoinProductAdapter.getItemCount() <= 0) {
            getCoinProductList();
        }
    }

    /**
     * The body argument is ignored. The call only makes sure products are loaded.
     */
    public void showProductPayListView(QueryBookChapterPayItemResponse.Body body) {

        showProductItemFeeView();
    }

    public void showProductListError(NetError error) {
        ToastUtils.show(context, R.string.data_error);
    }


    public void showProductList(List<CoinProduct> productList) {

        mCoinProductAdapter.setNewData(productList);
    }

    public void showPayModeList(List<PayMode> payModeList) {
        // Null or empty server lists fall back to the adapter's default modes before get(0) is
        // used below.
        if (payModeList == null || payModeList.size() <= 0) {
            payModeList = PayModeAdapter.getDefaultPayModes();
        }

        // The saved mode is kept only if a mode offered now has the same non-empty name. For
        // example, a saved "alipay" with offered modes [weixin, huawei] makes "weixin", the first
        // entry, current.
        String lastPayMode = LoginUtil.getInstance().getLastPayMode();
        boolean isExist = false;
        for (PayMode payMode : payModeList) {
            if (!TextUtils.isEmpty(payMode.getName()) && !TextUtils.isEmpty(lastPayMode)) {
                if (payMode.getName().equals(lastPayMode)) {
                    isExist = true;
                    break;
                }
            }
        }
        if (!isExist) {
            lastPayMode = payModeList.get(0).getName();
        }
        // The selection is set before the new data, so items bind with the current mode already
        // known.
        mPayModeAdapter.setCurrPayMode(lastPayMode);
        mPayModeAdapter.setNewData(payModeList);
    }

    public void coinProductListError(NetError error) {
        ToastUtils.show(context, R.string.data_error);
    }


    public void reChargeSuccess(String payMode, PayResult result) {
        // payMode is the mode captured when the request was sent, so changing the selection while
        // the request is pending does not change the helper used. Any name other than these three
        // exact strings does nothing.
        if ("weixin".equals(payMode)) {
            WeixinPayData weixinPayData = result.getParams().getWeixinPayData();
            weixinPayUtils.pay(weixinPayData);
        } else if ("alipay".equals(payMode)) {
            String alipayData = result.getParams().getAliPayData();
            alipayPayUtils.pay(alipayData);
        } else if ("huawei".equals(payMode)) {
            huaweiPayUtils.pay(result.getParams().getHuaweiPayData());
        }
    }

    public void reChargeError(NetError error) {
        ToastUtils.show(context, "充值失败");
    }

    @Override
    public void onPaySuccess() {
    }

    @Override
    public void onPayFailed(Integer flag, String error) {
        // flag and error are ignored, and the user sees one generic failure toast.
        ToastUtils.show(context, "支付失败");
    }

    @OnClick({R.id.back_btn, R.id.close_btn})
    public void onViewClicked(View view) {
        // The back button ignores the listener's return value, unlike the back key. Neither button
        // dismisses the dialog here; the listener decides.
        switch (view.getId()) {
            case R.id.back_btn:
                if (mOnBookPayListener != null) {
                    mOnBookPayListener.onBackPressed(this);
                }
                break;
            case R.id.close_btn:
                if (mOnBookPayListener != null) {
                    mOnBookPayListener.onClose(this);
                }
                break;
        }

    }

    @Override
    public void dismiss() {
        // weixinPayUtils is null if the dialog is dismissed before its first show. Any exception
        // is swallowed so the dialog still closes.
        try {
            if (weixinPayUtils != null)
                weixinPayUtils.unRegisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }


    public void setOnBookPayListener(OnBookPayListener onBookPayListener) {
        mOnBookPayListener = onBookPayListener;
    }


    /**
     * Host callbacks. Only onBackPressed's return value is used, by onKeyDown.
     */
    public interface OnBookPayListener {
        boolean onClose(BookVipDialog bookPayDialog);

        boolean onBackPressed(BookVipDialog bookPayDialog);

        void onBookPaySuccess(BookVipDialog bookPayDialog, Charpter charpter);
    }


    /**
     * 加载会员、点数信息
     */
    public void getCoinProductList() {
        ApiMangerClient.QueryCoinProductListRequest("")
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Asks for up to Integer.MAX_VALUE items, so backpressure does not hold
                        // back the response.
                        subscription.request(Integer.MAX_VALUE);
                    }
                })
                .compose(XApi.<DataResponse<QueryCoinProductListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryCoinProductListResponse.Body>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryCoinProductListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        coinProductListError(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryCoinProductListResponse.Body> response) {
                        // A response without a body goes through onFailure as a NoDataError, so
                        // the user sees the same toast as for a network failure. Products are
                        // shown before pay modes.
                        if (response.body != null) {
                            showProductList(response.body.products);
                            showPayModeList(response.body.paymodes);
                        } else {
                            this.onFailure(new NetError("error", NetError.NoDataError));
                        }
                    }
                });
    }


    /**
     * payMode is final so the subscriber can pass the mode this order used to reChargeSuccess.
     */
    public void reCharge(String productId, final String payMode) {
        ApiMangerClient.PayCoinProductRequest(productId, payMode)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        subscription.request(Integer.MAX_VALUE);
                    }
                })
                .compose(XApi.<DataResponse<PayCoinProductResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<PayCoinProductResponse.Body>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<PayCoinProductResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        reChargeError(error);
                    }

                    @Override
                    public void onNext(DataResponse<PayCoinProductResponse.Body> response) {
                        // A missing body ends in reChargeError's failure toast rather than a
                        // payment attempt.
                        if (response.body != null) {
                            reChargeSuccess(payMode, response.body.payResult);
                        } else {
                            this.onFailure(new NetError("error", NetError.NoDataError));
                        }
                    }
                });
    }

}
