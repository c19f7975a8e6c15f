/*
 * A bottom-anchored dialog that lets a reader buy a batch of chapters with coins, or top up coins
 * through a payment channel when the balance is short. show() cancels leftover requests and builds
 * the channel helpers. It then loads the chapter purchase options and the coin products with their
 * pay modes. The options response sets the combined balance, and showProductItemFeeView uses it to
 * show either the pay panel or the recharge panel. A recharge order is handed to the matching
 * channel helper, and a successful payment reloads the options. Each tracked request's
 * subscription is kept in mChapterSub and cancelled on the next show or on dismiss, and results
 * reach the host through OnBookPayListener.
 */
package com.belrivo.book.PageView.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import butterknife.ButterKnife;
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
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookChapterPayItemResponse;
import com.belrivo.book.net.entity.response.book.QueryCoinProductListResponse;
import com.belrivo.book.net.entity.response.user.AutoPaySetResponse;
import com.belrivo.book.net.entity.response.user.PayBookCharpterItemResponse;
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
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

/**
 * Implements OnPayResultListener so the three channel helpers created in show() report back
 * through onPaySuccess and onPayFailed. A Charpter must be supplied, through a constructor or
 * setCharpter, before show(), because show() reads its book id and chapter id.
 */
public class BookPayDialog2 extends Dialog implements OnPayResultListener{

    /**
     * ButterKnife fills these views in onCreate, so they are null until the dialog has been
     * created for the first time.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.start_chapter_name)
    TextView mStartChapterName;
    @BindView(R.id.pay_chapter_recyclerView)
    RecyclerView mPayChapterRecyclerView;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.coupon_btn)
    TextView mCouponBtn;
    @BindView(R.id.pay_fee)
    TextView mPayFee;
    @BindView(R.id.discount)
    TextView mDiscount;
    /**
     * Its checked state is mirrored to shared preferences under "autoPlay" and sent to the server
     * with the current book id.
     */
    @BindView(R.id.auto_pay)
    CheckBox mAutoPay;
    @BindView(R.id.bay_book)
    TextView mBayBook;
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.pay_mode_recyclerView)
    RecyclerView mPayModeRecyclerView;
    @BindView(R.id.pay_product_recyclerView)
    RecyclerView mPayProductRecyclerView;
    @BindView(R.id.recharge_ll)
    LinearLayout mRechargeLl;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;

    /**
     * Holds the chapter purchase options and the selected position, which the fee view and the buy
     * button both read.
     */
    private BookBayNewChapterAdapter mBayMoreChapterAdapter;
    private OnBookPayListener mOnBookPayListener;
    /**
     * The Activity is used for string resources and toasts, and it is passed to the three payment
     * helpers.
     */
    private Activity context;
    /**
     * Chapter the purchase starts from; its ids drive every chapter request, and it is passed back
     * to the listener on success.
     */
    private Charpter mCharpter;
    private NativeStartWebHelper mNativeStartWebHelper;

    /**
     * Keeps the offered pay modes and the name of the selected one, which reCharge uses when a
     * product is tapped.
     */
    private PayModeAdapter mPayModeAdapter;
    private CoinProductAdapter mCoinProductAdapter;

    // User balance plus book coupon amount
    private int mCoinNumber;

    /**
     * Handles of in-flight requests, cleared in show() and dismiss() so that responses from an
     * earlier showing do not update the views.
     */
    private final List<Subscription> mChapterSub = new ArrayList<>();

    /**
     * With this constructor, setCharpter must be called before show().
     */
    public BookPayDialog2(@NonNull Activity context) {
        super(context,R.style.BookPayDialog);
        this.context = context;
    }

    public BookPayDialog2(@NonNull Activity context, Charpter charpter) {
        super(context,R.style.BookPayDialog);
        this.context = context;
        this.mCharpter = charpter;
    }

    /**
     * Binding must come after setContentView and before initWidget and initClick, since those
     * touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_read_pay);
        ButterKnife.bind(this);
        setUpWindow();
        initWidget();
        initClick();
    }

    /**
     * Builds three grids: chapter options in four columns, pay modes in three and coin products in
     * two. The two lower grids get 15dp spacing and no nested scrolling, so they move with the
     * surrounding layout.
     */
    public void initWidget(){
        mNativeStartWebHelper = new NativeStartWebHelper(context);
        // With no chapter the format argument is null; show() sets this text again once a chapter
        // is known.
        mStartChapterName.setText(context.getString(R.string.start_chapter_name, mCharpter != null ?mCharpter.getChaptername():null));

        mBayMoreChapterAdapter = new BookBayNewChapterAdapter(R.layout.item_more_pay_list);
        mPayChapterRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
        mPayChapterRecyclerView.setAdapter(mBayMoreChapterAdapter);

        mPayModeRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        mPayModeRecyclerView.setLayoutManager(gridLayoutManager);
        // Converted once and shared by both spacing decorations.
        int spacingInPixels = ScreenUtils.dpToPxInt( 15);
        mPayModeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        mPayModeAdapter = new PayModeAdapter(R.layout.item_recharge_pay_mode_2);
        mPayModeRecyclerView.setAdapter(mPayModeAdapter);

        mPayProductRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManagerTwo = new GridLayoutManager(context,2);
        mPayProductRecyclerView.setLayoutManager(gridLayoutManagerTwo);
        mPayProductRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        mCoinProductAdapter = new CoinProductAdapter(R.layout.item_pay_product_2);
        mPayProductRecyclerView.setAdapter(mCoinProductAdapter);
    }

    public void initClick(){
        // Choosing another option moves the selection, then recomputes the fee, the discount note
        // and which panel is visible.
        mPayChapterRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBayMoreChapterAdapter.setChoicePosition(position);
                showProductItemFeeView();

            }
        });

        // Only the selected mode name changes; the full refresh redraws the highlight.
        mPayModeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMode mode = mPayModeAdapter.getItem(position);
                mPayModeAdapter.setCurrPayMode(mode.getName());
                mPayModeAdapter.notifyDataSetChanged();
            }
        });

        // Tapping a product starts a recharge at once with the current mode. That mode is also
        // saved as last used, so showPayModeList preselects it next time.
        mPayProductRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoinProduct product = mCoinProductAdapter.getItem(position);
                String payMode = mPayModeAdapter.getCurrPayMode();
                LoginUtil.getInstance().setLastPayMode(payMode);
                reCharge(product.getId(), payMode);
            }
        });

        // Defaults to true when nothing is stored. The stored value is applied before the listener
        // is attached, so restoring it sends nothing to the server.
        boolean flag = SharedPreferencesUtil.getInstance().getBoolean("autoPlay",true);
        mAutoPay.setChecked(flag);
        mAutoPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.getInstance().putBoolean("autoPlay",isChecked);
                setAutoPay(mCharpter.getBookid(),isChecked);
            }
        });
    }

    public void setCharpter(Charpter charpter){
        this.mCharpter = charpter;
    }

    /**
     * When a listener is set, the back key goes to it and its return value decides whether the key
     * is consumed. Without a listener, the dialog's default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (mOnBookPayListener != null){
                return mOnBookPayListener.onBackPressed(this);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Full width and content height at the bottom of the screen, so the dialog sits as a bottom
     * sheet.
     */
    private void setUpWindow() {
        Window window=getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity= Gravity.BOTTOM;
        // 将属性设置给窗体
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        // Requests still pending from a previous showing are cancelled before new ones start.
        for(Subscription subscription : mChapterSub){
            if(subscription != null){
                subscription.cancel();
            }
        }
        mChapterSub.clear();

        // New helpers are made on every showing, with this dialog as their result listener;
        // dismiss() unregisters the Weixin helper.
        alipayPayUtils = new PayUtils_Alipay(context,this);
        huaweiPayUtils = new PayUtils_Huawei(context,this);
        weixinPayUtils = new PayUtils_Weixin(context,this);
        // On the first showing super.show() runs onCreate, so the bound views used below exist
        // only after this call.
        super.show();
        mStartChapterName.setText(context.getString(R.string.start_chapter_name, mCharpter != null ?mCharpter.getChaptername():null));
        // The options and the product list load independently, and either may arrive first.
        getMoreChapter(mCharpter.getBookid(),mCharpter.getChapterid());
        getCoinProductList();
    }

    /**
     * Does nothing until the adapter has a selected option.
     */
    private void showProductItemFeeView() {

        ChapterPayItem item = mBayMoreChapterAdapter.getChoiceItem();

        if(item != null){
            mPayFee.setText(context.getString(R.string.reading_fee,item.getRealFee()));

            List<ChapterPayItem> list = mBayMoreChapterAdapter.getData();
            int choicePosition = mBayMoreChapterAdapter.getChoicePosition();

            StringBuffer stringBuffer = new StringBuffer();

            // When the last option is chosen and carries its own discount note, only that note is
            // shown. For any other choice, the notes of the options after it are joined instead.
            // Example: four options, choice at index 1, and indexes 2 and 3 have notes, so both
            // are listed and separated by ", ".
            if(choicePosition == (list.size() -1) && !TextUtils.isEmpty(item.getDiscountIntro())){
               stringBuffer.append(context.getString(R.string.book_discount,item.getDiscountIntro()));
            }else{
                StringBuilder stringBuilder = new StringBuilder();
                for(int i=0 ; i<list.size() ; i++){
                    ChapterPayItem laterItem = list.get(i);
                    if( i > choicePosition && !TextUtils.isEmpty(laterItem.getDiscountIntro())){
                        stringBuilder.append(context.getString(R.string.book_discount_coupon,laterItem.getTitle(),laterItem.getDiscountIntro()));
                        stringBuilder.append(", ");
                    }
                }

                if(stringBuilder.length()> 0){
                    // Cuts the text at the last ", ", which removes the separator added after the
                    // final entry.
                    stringBuffer.append(stringBuilder.substring(0,stringBuilder.lastIndexOf(", ")));
                }
            }

            if(!TextUtils.isEmpty(stringBuffer.toString())){
                mDiscount.setVisibility(View.VISIBLE);
                // The note is parsed as HTML and wrapped in gray parentheses; an empty note hides
                // the view.
                mDiscount.setText(Html.fromHtml( "<font color=\"#777777\">(</font>" + stringBuffer.toString() + "<font color=\"#777777\">)</font>"));
            }else{
                mDiscount.setVisibility(View.GONE);
            }

            // The balance includes the book coupons. Example: 80 coins plus 40 coupons gives 120.
            // A fee of 100 shows the pay panel, and a fee of 150 shows the recharge panel; an
            // equal amount counts as enough.
            if(mCoinNumber >= item.getRealFee()){
                mPayLl.setVisibility(View.VISIBLE);
                mRechargeLl.setVisibility(View.GONE);
            }else{
                mPayLl.setVisibility(View.GONE);
                mRechargeLl.setVisibility(View.VISIBLE);
            }

            // If the product list is still empty, for example after a failed fetch, it is
            // requested again so the recharge panel has items.
            if(mCoinProductAdapter.getItemCount() <= 0){
                getCoinProductList();
            }

        }

    }

    /**
     * Handles the chapter-options response. The balance is stored before showProductItemFeeView
     * runs, because that method compares the fee against it.
     */
    public void showProductPayListView(QueryBookChapterPayItemResponse.Body body){

        mBalance.setText(context.getString(R.string.reading_user_count,body.userAmount,body.bookCouponAmount));
        mCoinNumber = body.userAmount + body.bookCouponAmount;
        // Replaces the options; the fee view below reads the adapter's selected item straight
        // after.
        mBayMoreChapterAdapter.setNewData(0,body.orderList);

        showProductItemFeeView();
        showCouponView(body.bannerList);
    }

    /**
     * The coupon button appears only when at least one banner came back, and tapping it opens only
     * the first banner.
     */
    private void showCouponView(final List<Banner> bannerList){

        if(bannerList != null && bannerList.size() > 0){
            mCouponBtn.setVisibility(View.VISIBLE);
            mCouponBtn.setText(Html.fromHtml(context.getString(R.string.recharge_coupon_tips)));
            mCouponBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNativeStartWebHelper.onClickBanner(bannerList.get(0));
                }
            });
        }else{
            mCouponBtn.setVisibility(View.GONE);
        }
    }

    public void showProductListError(NetError error){
        ToastUtils.show(context, R.string.data_error);
    }

    /**
     * The listener receives the starting chapter; the dialog does not close itself here.
     */
    public void onBaySuccess() {
        if (mOnBookPayListener != null){
            mOnBookPayListener.onBookPaySuccess(this, mCharpter);
        }
    }

    public void onFailureBayMsg(String msg) {
        ToastUtils.show(context, msg);
    }

    public void showProductList(List<CoinProduct> productList){
        mCoinProductAdapter.setNewData(productList);
    }

    /**
     * Falls back to the adapter's default modes when the server sends none. The last-used mode is
     * kept if it is still offered, otherwise the first mode is chosen. Example: last used "alipay"
     * with only "weixin" and "huawei" offered selects "weixin".
     */
    public void showPayModeList(List<PayMode> payModes){

        if(payModes ==null || payModes.size() <=0){
            payModes = PayModeAdapter.getDefaultPayModes();
        }

        String payMode = LoginUtil.getInstance().getLastPayMode();

        boolean isHaveMode = false;
        for (PayMode payMode1: payModes){
            if(!TextUtils.isEmpty(payMode1.getName()) && !TextUtils.isEmpty(payMode) && payMode1.getName().equals(payMode)){
                isHaveMode = true;
                break;
            }
        }

        if(!isHaveMode){
            payMode = payModes.get(0).getName();
        }

        // The current mode is set before the new list is applied.
        mPayModeAdapter.setCurrPayMode(payMode);
        mPayModeAdapter.setNewData(payModes);
    }

    public void coinProductListError(NetError error){
        ToastUtils.show(context, R.string.data_error);
    }

    /**
     * Created in show(); they stay null until the first showing.
     */
    private PayUtils_Alipay alipayPayUtils;
    private PayUtils_Weixin weixinPayUtils;
    private PayUtils_Huawei huaweiPayUtils;

    /**
     * Sends the server's order data to the helper whose mode name matches. A name other than
     * "weixin", "alipay" or "huawei" does nothing.
     */
    public void reChargeSuccess(String payMode, PayResult payResult){
        if("weixin".equals(payMode)){
            WeixinPayData weixinPayData = payResult.getParams().getWeixinPayData();
            weixinPayUtils.pay(weixinPayData);
        }else if("alipay".equals(payMode)){
            String alipayStr = payResult.getParams().getAliPayData();
            alipayPayUtils.pay(alipayStr);
        }else if("huawei".equals(payMode)){
            huaweiPayUtils.pay(payResult.getParams().getHuaweiPayData());
        }
    }

    /**
     * After an external payment, the options are reloaded so the balance and the choice between
     * the pay and recharge panels reflect the new coins.
     */
    @Override
    public void onPaySuccess(){
        getMoreChapter(mCharpter.getBookid(),mCharpter.getChapterid());
    }

    /**
     * Shows the same fixed message whatever the code or mode.
     */
    @Override
    public void onPayFailed(Integer code, String payMode){
        ToastUtils.show(context, "支付失败");
    }

    public void reChargeError(NetError error){
        ToastUtils.show(context, "充值失败");
    }

    /**
     * Close and back only notify the listener, and here the boolean each returns is not used.
     * Buying sends the auto-pay setting and then the purchase, and does nothing while no option is
     * selected.
     */
    @OnClick({R.id.close_btn,R.id.back_btn, R.id.bay_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                if(mOnBookPayListener != null){
                    mOnBookPayListener.onClose(this);
                }
                break;
            case R.id.back_btn:
                if(mOnBookPayListener != null){
                    mOnBookPayListener.onBackPressed(this);
                }
                break;
            case R.id.bay_book:
                ChapterPayItem item = mBayMoreChapterAdapter.getChoiceItem();
                if(item != null){
                    setAutoPay(mCharpter.getBookid(),mAutoPay.isChecked());
                    bayMoreChapter(mCharpter.getBookid(),mCharpter.getChapterid(),item.getId());
                }
                break;
        }
    }

    /**
     * Pending requests are cancelled and the Weixin receiver is unregistered. Any exception from
     * that is printed and swallowed, so super.dismiss() still runs.
     */
    @Override
    public void dismiss() {
        for(Subscription subscription : mChapterSub){
            if(subscription != null){
                subscription.cancel();
            }
        }
        mChapterSub.clear();

        try {
            if(weixinPayUtils != null){
                weixinPayUtils.unRegisterReceiver();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    public void setOnBookPayListener(OnBookPayListener onBookPayListener){
        mOnBookPayListener = onBookPayListener;
    }

    /**
     * Loads the purchase options that begin at the given chapter. A response without a body goes
     * to onFailure, which shows the data-error toast.
     */
    public void getMoreChapter(String bookId ,String chapterId){

        ApiMangerClient.QueryBookChapterPayItemRequest(bookId, chapterId ).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                // Asks for up to Integer.MAX_VALUE items and keeps the handle so show() or
                // dismiss() can cancel the request.
                subscription.request(Integer.MAX_VALUE);
                mChapterSub.add(subscription);
            }
        }).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookChapterPayItemResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        showProductListError(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookChapterPayItemResponse.Body> queryBookChapterPayItemResponse) {
                        if(queryBookChapterPayItemResponse.body != null){
                            showProductPayListView(queryBookChapterPayItemResponse.body);
                        }else{
                            onFailure(new NetError("NO Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * Buys the chosen option. The error code string "30005" shows one fixed message, and any other
     * failure shows another. On success the response body is ignored and onBaySuccess notifies the
     * listener.
     */
    public void bayMoreChapter(String bookId ,String chapterId,String itmeId){

        ApiMangerClient.PayBookCharpterItemRequest(bookId, chapterId, itmeId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                subscription.request(Integer.MAX_VALUE);
                mChapterSub.add(subscription);
            }
        }).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<PayBookCharpterItemResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {

                        if("30005".equals(e.getCode())){
                            onFailureBayMsg("余额不足");
                        }else{
                            onFailureBayMsg("购买失败");
                        }
                    }

                    @Override
                    public void onNext(DataResponse<PayBookCharpterItemResponse.Body> queryBookChapterPayItemResponse) {
                        onBaySuccess();
                    }
                });
    }

    /**
     * Products and pay modes come from the same response, so both grids are filled together; the
     * request is sent with an empty string argument.
     */
    public void getCoinProductList(){
        ApiMangerClient.QueryCoinProductListRequest("").doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                subscription.request(Integer.MAX_VALUE);
                mChapterSub.add(subscription);
            }
        }).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryCoinProductListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        coinProductListError(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryCoinProductListResponse.Body> queryCoinProductListResponse) {
                        if(queryCoinProductListResponse.body != null) {
                            showProductList(queryCoinProductListResponse.body.products);
                            showPayModeList(queryCoinProductListResponse.body.paymodes);
                        }else{
                            onFailure(new NetError("error", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * payMode is final so the callback can pass it on, since the server's order must go to the
     * helper of the same mode.
     */
    public void reCharge(String productId , final String payMode){

        ApiMangerClient.PayCoinProductRequest(productId, payMode).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                subscription.request(Integer.MAX_VALUE);
                mChapterSub.add(subscription);
            }
        }).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<PayCoinProductResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        reChargeError(e);
                    }

                    @Override
                    public void onNext(DataResponse<PayCoinProductResponse.Body> payCoinProductResponse) {
                        if(payCoinProductResponse.body != null){
                            reChargeSuccess(payMode,payCoinProductResponse.body.payResult);
                        }else{
                            onFailure(new NetError("error", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * The server's answer and any error are ignored. The empty subscribe hook means this request
     * is not added to mChapterSub, so show() and dismiss() do not cancel it.
     */
    public void setAutoPay(String bookId , boolean autoPay){
        ApiMangerClient.setAutoPay(bookId,autoPay?"1":"0").doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
            }
        }).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<AutoPaySetResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                    }

                    @Override
                    public void onNext(DataResponse<AutoPaySetResponse.Body> response) {
                    }
                });
    }

    /**
     * This class uses only onBackPressed's result, in onKeyDown; the result of onClose is not read
     * anywhere here.
     */
    public interface OnBookPayListener{

        boolean onClose(BookPayDialog2 dialog);
        boolean onBackPressed(BookPayDialog2 dialog);
        void onBookPaySuccess(BookPayDialog2 dialog , Charpter charpter);
    }
}
