/*
 * Shows a bottom sheet where a reader buys a bundle of chapters of a book with coins and book
 * coupons, or tops up coins through a payment channel when the balance is too low. instance()
 * packs the starting chapter, onCreate unpacks it, onViewCreated builds the three grids and the
 * payment helpers, and initData wires click handlers and asks the presenter for chapter bundles
 * and coin products. The presenter answers through the public show, success and error methods. The
 * chosen bundle and mCoinNumber decide whether the pay panel or the recharge panel is visible. A
 * finished external payment reloads the bundles, which refreshes the balance and panels.
 */
package com.belrivo.book.PageView.read.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.BookBayNewChapterAdapter;
import com.belrivo.book.Adapter.BookAdapter.CoinProductAdapter;
import com.belrivo.book.Adapter.BookAdapter.PayModeAdapter;
import com.belrivo.book.banner.NativeStartWebHelper;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.bean.ChapterPayItem;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.CoinProduct;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.mvp.present.BookPayPresent;
import com.belrivo.book.net.entity.response.book.QueryBookChapterPayItemResponse;
import com.belrivo.book.pay.OnPayResultListener;
import com.belrivo.book.pay.PayUtils_Alipay;
import com.belrivo.book.pay.PayUtils_Huawei;
import com.belrivo.book.pay.PayUtils_Weixin;
import com.belrivo.book.pay.WeixinPayData;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.mvp.XDialogFragment;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import java.util.List;

public class BookPayDialog extends XDialogFragment<BookPayPresent> implements OnPayResultListener {
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.pay_chapter_recyclerView)
    RecyclerView mPayChapterRecyclerView;
    @BindView(R.id.pay_fee)
    TextView mPayFee;
    @BindView(R.id.discount)
    TextView mDiscount;
    @BindView(R.id.auto_pay)
    CheckBox mAutoPay;
    @BindView(R.id.bay_book)
    TextView mBayBook;
    @BindView(R.id.pay_mode_recyclerView)
    RecyclerView mPayModeRecyclerView;
    @BindView(R.id.pay_product_recyclerView)
    RecyclerView mPayProductRecyclerView;
    @BindView(R.id.start_chapter_name)
    TextView mStartChapterName;
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.recharge_ll)
    LinearLayout mRechargeLl;
    @BindView(R.id.coupon_btn)
    TextView mCouponBtn;
    private BookBayNewChapterAdapter mBayMoreChapterAdapter;
    private CoinProductAdapter mCoinProductAdapter;
    private PayModeAdapter mPayModeAdapter;
    private int mCoinNumber;
    Charpter mCharpter;
    private NativeStartWebHelper mNativeStartWebHelper;
    private OnBookPayListener mOnBookPayListener;
    private PayUtils_Alipay alipayPayUtils;
    private PayUtils_Huawei huaweiPayUtils;
    private PayUtils_Weixin weixinPayUtils;

    /**
     * The chapter is stored under the key "recommendBooksBean", which onCreate reads back. Because
     * the dialog is non-cancelable, Back and outside taps do not dismiss it by themselves, so
     * closing is left to the OnBookPayListener.
     */
    public static BookPayDialog instance(@NonNull Charpter bookChapter) {
        BookPayDialog bookPayDialog = new BookPayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("recommendBooksBean", bookChapter);
        bookPayDialog.setArguments(bundle);
        bookPayDialog.setCancelable(false);
        return bookPayDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.d("onCreate");
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BookPayDialog);
        // When the argument is absent, an empty Charpter takes its place so later getters such as
        // getBookid() have an object to read.
        mCharpter = getArguments().getParcelable("recommendBooksBean");
        if (mCharpter == null) {
            mCharpter = new Charpter();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpWindow needs getDialog(), which exists by this point in the fragment's lifecycle.
        setUpWindow();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back is forwarded only on key release, so the listener sees one event per press.
                // Its return value says whether the key was consumed. With no listener, false is
                // returned, and the non-cancelable dialog stays open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mOnBookPayListener != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return mOnBookPayListener.onBackPressed(BookPayDialog.this);
                    }
                }
                return false;
            }
        });
        mNativeStartWebHelper = new NativeStartWebHelper(context);
        // Each payment helper gets this dialog as its result listener, so onPaySuccess and
        // onPayFailed below receive the outcome of any channel.
        alipayPayUtils = new PayUtils_Alipay(context, this);
        huaweiPayUtils = new PayUtils_Huawei(context, this);
        weixinPayUtils = new PayUtils_Weixin(context, this);
        mStartChapterName.setText(getString(R.string.start_chapter_name, mCharpter.getChaptername()));
        // Chapter bundles are laid out four per row. Tapping one changes the chosen position read
        // by showProductItemFeeView.
        mBayMoreChapterAdapter = new BookBayNewChapterAdapter(R.layout.item_more_pay_list);
        mPayChapterRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mPayChapterRecyclerView.setAdapter(mBayMoreChapterAdapter);

        mPayModeRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 3);
        mPayModeRecyclerView.setLayoutManager(gridLayoutManager2);
        // The same 15 dp spacing is shared by the pay-mode grid and the coin-product grid.
        int spacing = ScreenUtils.dpToPxInt(15);
        mPayModeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        mPayModeAdapter = new PayModeAdapter(R.layout.item_recharge_pay_mode_2);
        mPayModeRecyclerView.setAdapter(mPayModeAdapter);

        mPayProductRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        mPayProductRecyclerView.setLayoutManager(gridLayoutManager);
        mPayProductRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
        mCoinProductAdapter = new CoinProductAdapter(R.layout.item_pay_product_2);
        mPayProductRecyclerView.setAdapter(mCoinProductAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPayChapterRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBayMoreChapterAdapter.setChoicePosition(position);
                showProductItemFeeView();
            }
        });

        // Picking a pay mode only changes which mode is highlighted and later sent with a top-up.
        // notifyDataSetChanged redraws every item so the old highlight clears.
        mPayModeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMode payMode = mPayModeAdapter.getItem(position);
                mPayModeAdapter.setCurrPayMode(payMode.getName());
                mPayModeAdapter.notifyDataSetChanged();
            }
        });

        // A tap on a coin product starts the top-up at once with the current pay mode. The mode is
        // saved as the last one used, so showPayModeList can preselect it next time.
        mPayProductRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoinProduct product = mCoinProductAdapter.getItem(position);
                String payMode = mPayModeAdapter.getCurrPayMode();
                LoginUtil.getInstance().setLastPayMode(payMode);
                getP().reCharge(product.getId(), payMode);
            }
        });

        // The auto-pay preference is stored under "autoPlay" and defaults to true. Each toggle
        // saves it locally and sends it to the server for this book.
        boolean autoPlay = SharedPreferencesUtil.getInstance().getBoolean("autoPlay", true);
        mAutoPay.setChecked(autoPlay);
        mAutoPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.getInstance().putBoolean("autoPlay", isChecked);
                getP().setAutoPay(mCharpter.getBookid(), isChecked);
            }
        });
        // Both requests run in parallel. Their answers arrive through showProductPayListView and
        // showProductList, or the matching error methods.
        getP().getMoreChapter(mCharpter.getBookid(), mCharpter.getChapterid());
        getP().getCoinProductList();
    }

    private void setUpWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet spans the full width, is 530 dp tall and is pinned to the bottom of the
        // screen.
        layoutParams.height = ScreenUtils.dpToPxInt(530);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * Refreshes the fee, the discount hint and the pay/recharge panel for the chosen bundle.
     * Nothing changes when the adapter has no chosen item.
     */
    private void showProductItemFeeView() {
        ChapterPayItem payItem = mBayMoreChapterAdapter.getChoiceItem();
        if (payItem != null) {
            mPayFee.setText(getString(R.string.reading_fee, payItem.getRealFee()));
            List<ChapterPayItem> chapterPayItemList = mBayMoreChapterAdapter.getData();
            int position = mBayMoreChapterAdapter.getChoicePosition();
            StringBuffer discount = new StringBuffer();
            // If the last, largest bundle is chosen and has its own discount text, that text is
            // shown. Otherwise the discounts of all bundles after the chosen one are listed.
            // Example: bundles [10, 50 with intro A, 100 with intro B]. Choosing index 0 lists A
            // and B, choosing index 1 lists only B, and choosing index 2 shows B as its own
            // discount.
            if (position == chapterPayItemList.size() - 1 && !TextUtils.isEmpty(payItem.getDiscountIntro())) {
                discount.append(getString(R.string.book_discount, payItem.getDiscountIntro()));
            } else {
                StringBuilder description = new StringBuilder();
                for (int i = 0; i < chapterPayItemList.size(); i++) {
                    ChapterPayItem item = chapterPayItemList.get(i);
                    if (i > position) {
                        if (!TextUtils.isEmpty(item.getDiscountIntro())) {
                            description.append(getString(R.string.book_discount_coupon, item.getTitle(), item.getDiscountIntro()));
                            description.append(", ");
                        }
                    }
                }
                if (description.length() > 0) {
                    // Cuts off the trailing ", " added after the last listed discount.
                    discount.append(description.substring(0, description.lastIndexOf(", ")));
                }
            }
            if(!TextUtils.isEmpty(discount.toString())) {
                mDiscount.setVisibility(View.VISIBLE);
                // The discount text is wrapped in grey parentheses through HTML markup; an empty
                // result hides the view instead.
                mDiscount.setText(Html.fromHtml("<font color=\"#777777\">(</font>" + discount.toString() + "<font color=\"#777777\">)</font>"));
            } else {
                mDiscount.setVisibility(View.GONE);
            }

            // The balance is coins plus book coupons. Example: 30 coins and 20 coupons give 50.
            // For a bundle with a real fee of 60, 50 < 60, so the recharge panel replaces the pay
            // panel.
            if(mCoinNumber >= payItem.getRealFee()){
                mPayLl.setVisibility(View.VISIBLE);
                mRechargeLl.setVisibility(View.GONE);
            } else {
                mPayLl.setVisibility(View.GONE);
                mRechargeLl.setVisibility(View.VISIBLE);
            }
            // If the products are not loaded yet (for example after an earlier failure), they are
            // requested again so the recharge panel does not stay empty.
            if(mCoinProductAdapter.getItemCount()<=0){
                getP().getCoinProductList();
            }
        }

    }

    /**
     * Presenter callback with the bundle list. It sets the balance shown and stored in mCoinNumber
     * before showProductItemFeeView compares it with the chosen fee.
     */
    public void showProductPayListView(QueryBookChapterPayItemResponse.Body body) {
        mBalance.setText(getString(R.string.reading_user_count, body.userAmount, body.bookCouponAmount));
        mCoinNumber = body.userAmount + body.bookCouponAmount;
        mBayMoreChapterAdapter.setNewData(0, body.orderList);
        showProductItemFeeView();
        showCouponView(body.bannerList);
    }

    /**
     * Only the first banner is used, and tapping the coupon button opens it through
     * NativeStartWebHelper.
     */
    private void showCouponView(List<Banner> bannerList) {
        if(bannerList!=null && bannerList.size()>0) {
            mCouponBtn.setVisibility(View.VISIBLE);
            mCouponBtn.setText(Html.fromHtml(getString(R.string.recharge_coupon_tips)));
            mCouponBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNativeStartWebHelper.onClickBanner(bannerList.get(0));
                }
            });
        } else {
            mCouponBtn.setVisibility(View.GONE);
        }
    }

    public void showProductListError(NetError error) {
        ToastUtils.show(context, R.string.data_error);
    }

    /**
     * Called after a bundle purchase succeeds; the listener receives the starting chapter so it
     * can continue reading from it.
     */
    public void onBaySuccess() {
        if (mOnBookPayListener != null) {
            mOnBookPayListener.onBookPaySuccess(this, mCharpter);
        }
    }

    public void onFailureBayMsg(String msg) {
        ToastUtils.show(context, msg);
    }

    public void showProductList(List<CoinProduct> coinProducts) {
        mCoinProductAdapter.setNewData(coinProducts);
    }

    /**
     * An empty or null list is replaced by the adapter's default modes, so get(0) below always has
     * an element.
     */
    public void showPayModeList(List<PayMode> payModes) {
        if (payModes == null || payModes.size() <= 0) {
            payModes = PayModeAdapter.getDefaultPayModes();
        }
        // The last used mode is kept only if the list still offers it by exact name match;
        // otherwise the first mode is chosen.
        String payMode = LoginUtil.getInstance().getLastPayMode();
        boolean flag = false;
        for (PayMode item : payModes) {
            if(!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(payMode)) {
                if(item.getName().equals(payMode)) {
                    flag = true;
                    break;
                }
            }
        }
        if(!flag) {
            payMode = payModes.get(0).getName(); //默认选择第一条
        }
        // The current mode is set before the data so the first draw already shows the right
        // highlight.
        mPayModeAdapter.setCurrPayMode(payMode);
        mPayModeAdapter.setNewData(payModes);
    }

    public void coinProductListError(NetError error) {
        ToastUtils.show(context, R.string.data_error);
    }

    //---------------------------------充值
    public void reChargeSuccess(String payNo, PayResult result) {
        if ("weixin".equals(payNo)) {
            WeixinPayData data = result.getParams().getWeixinPayData();
            weixinPayUtils.pay(data);
        } else if ("alipay".equals(payNo)) {
            String data = result.getParams().getAliPayData();
            alipayPayUtils.pay(data);
        } else if ("huawei".equals(payNo)) {
            huaweiPayUtils.pay(result.getParams().getHuaweiPayData());
        }
    }

    public void reChargeError(NetError error) {
        ToastUtils.show(context, "充值失败");
    }

    //========================支付回调
    @Override
    public void onPaySuccess() {
        // After an external payment the bundles are fetched again, which updates the balance and
        // can switch from the recharge panel back to the pay panel.
        getP().getMoreChapter(mCharpter.getBookid(), mCharpter.getChapterid());
    }

    @Override
    public void onPayFailed(Integer integer, String msg) {
        ToastUtils.show(context, "支付失败");
    }

    /**
     * The buy button saves the checkbox's auto-pay state first, then buys the chosen bundle from
     * the starting chapter. Nothing is sent when no bundle is chosen.
     */
    @OnClick({R.id.back_btn, R.id.close_btn, R.id.bay_book})
    public void onViewClicked(View view) {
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
            case R.id.bay_book:
                ChapterPayItem payItem = mBayMoreChapterAdapter.getChoiceItem();
                if (payItem != null) {
                    getP().setAutoPay(mCharpter.getBookid(), mAutoPay.isChecked());
                    getP().bayMoreChapter(mCharpter.getBookid(), mCharpter.getChapterid(), payItem.getId());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        LogUtils.d("onDestroyView");
        // The WeChat helper's receiver is unregistered before the view goes away. Any exception
        // from that call is ignored so super.onDestroyView still runs.
        try {
            if(weixinPayUtils!=null) {
                weixinPayUtils.unRegisterReceiver();
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    public void setOnBookPayListener(OnBookPayListener listener) {
        mOnBookPayListener = listener;
    }

    /**
     * Implemented by the host to handle Back, close and a finished purchase; the dialog never
     * dismisses itself in the shown code.
     */
    public static interface OnBookPayListener {
        boolean onBackPressed(BookPayDialog dialog);

        boolean onClose(BookPayDialog dialog);

        void onBookPaySuccess(BookPayDialog dialog, Charpter charpter);
    }

    /**
     * Creates the presenter that getP() returns for all the requests above.
     */
    @Override
    public BookPayPresent newP() {
        return new BookPayPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_read_pay;
    }

}
