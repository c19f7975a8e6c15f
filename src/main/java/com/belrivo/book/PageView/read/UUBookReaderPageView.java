/*
 * Builds and drives one reusable reader page. It inflates a layout that holds the text view, a
 * loading/error/empty overlay, an ad container, a reward button and a VIP button, and binds a
 * TxtPage to it. setTxtPage is the entry point: it clears all ad state, hands the page to the text
 * view, then shows either the loading overlay or the content view plus one of three ad requests,
 * chosen by the page's adFlag. Each ad request stamps its listener with a fresh mAdRequestId, so
 * only the newest answer fills adContainer and adItem, which exposured later reads to record an
 * impression. A tap on the reward button starts a rewarded video whose callbacks upload events and
 * then forward to the listener given at construction.
 */
package com.belrivo.book.PageView.read;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivo.book.PageView.ReChargeVipActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.readveiw.page.ListenerTxtPage;
import com.belrivo.book.readveiw.page.TxtPage;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StringUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.galsanex.main.R;

/**
 * 自定义的ViewPager item View.主要是用于上下页面的加载时的切换。
 */

public class UUBookReaderPageView {
    /**
     * Page currently bound to this view; setTxtPage compares it by reference, and every ad event
     * upload reads its bookId.
     */
    private TxtPage          txtPage;
    private View             pagerView;
    private Activity mActivity;
    /**
     * Outer listener that each rewarded-video callback calls after its own work; it may be null,
     * and every forward checks for that.
     */
    AdSDKRewardListener        mAdSDKRewardListener;
    /**
     * Rewarded video created by the latest reward-button click; the callbacks read its app and
     * place ids for their event uploads.
     */
    private AdSDKRewardVideoAdapter mAdRewardAdapter;
    /**
     * Native ad adapter of the latest ad request on this page; it is null after setTxtPage or when
     * creation fails, and exposured then does nothing.
     */
    private AdSDKNativeAdapter mAdapter;
    // Counts ad requests, so that an answer for an earlier page or request is dropped.
    private int mAdRequestId;
    /**
     * Holds the loaded native ad view; its layout params are changed per ad kind, placed below the
     * text for banner and center ads and centered for the full ad.
     */
    private ViewGroup        adContainer;
    /**
     * Set only once the newest request's ad has loaded; together with mAdapter it gates exposured.
     */
    private AdSDKNativeItem  adItem;
    private TextView         tv_award_buttom;
    private RelativeLayout   lay_vip_button;




    /**
     * Inflates the layout once, wires the VIP and reward buttons, then binds the first page
     * through setTxtPage. Because txtPage is still null here, a null page returns early and leaves
     * the layout in its inflated state without switching to the loading overlay.
     */
    public UUBookReaderPageView(Activity context, TxtPage page,AdSDKRewardListener adListener) {
        this.mActivity = context;
        this.mAdSDKRewardListener =adListener;
        // 加载View
        this.pagerView = mActivity.getLayoutInflater().inflate(R.layout.view_item_uubook_reader_page,null);
        adContainer = (ViewGroup) pagerView.findViewById(R.id.lay_ad_container);
        tv_award_buttom = (TextView) pagerView.findViewById(R.id.tv_award_buttom);
        lay_vip_button = (RelativeLayout) pagerView.findViewById(R.id.lay_vip_button);
        //点击VIP，充值VIP
        lay_vip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiKitUtil.startReChargeVipActivity(UUBookReaderPageView.this.mActivity, ReChargeVipActivity.REQUEST_VIP_RECHARGE_REQUEST_CODE);
            }
        });
        tv_award_buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new rewarded video is created on every click, replacing the previous
                // reference; the callbacks read mAdRewardAdapter, so they use the most recent one.
                mAdRewardAdapter = AdSDKManager.createRewardVideoAd(mActivity, null, "0", "", LoginUtil.getInstance().getUserId(), new AdSDKRewardListener() {
                    @Override
                    public void onADPresent() {
                        AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", mAdRewardAdapter.getAppId(), mAdRewardAdapter.getPlaceId(), txtPage.bookId);
                        if (mAdSDKRewardListener != null){
                            mAdSDKRewardListener.onADPresent();
                        }
                    }
                    @Override
                    public void onAdDismissed() {
                        if (mAdSDKRewardListener != null) {
                            mAdSDKRewardListener.onAdDismissed();
                        }
                    }
                    @Override
                    public void onAdClick() {
                        AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", mAdRewardAdapter.getAppId(), mAdRewardAdapter.getPlaceId(), txtPage.bookId);
                        if (mAdSDKRewardListener != null) {
                            mAdSDKRewardListener.onAdClick();
                        }
                    }
                    @Override
                    public void onAdVideoComplete() {
                        // Free time is read in minutes with a default of 30, and the expiry is
                        // stored in seconds: at 1,000,000 s with the default, the saved value is
                        // 1,000,000 + 30 × 60 = 1,001,800.
                        int freeTime = AdverseUtil.getInstance().getAdParams("AdNativeVideoFreeTime", 30);
                        SharedPreferencesUtil.getInstance().putLong("AD_FREE_EXPIRED_TIME", System.currentTimeMillis() / 1000 + freeTime * 60);
                        AdPresent.UploadAdEvent("UploadSDKRewardedAdFinishRecordRequest", mAdRewardAdapter.getAppId(), mAdRewardAdapter.getPlaceId(), txtPage.bookId);
                        if (mAdSDKRewardListener != null) {
                            mAdSDKRewardListener.onAdVideoComplete();
                        }
                    }
                    @Override
                    public void onAdError(int i, String s) {
                        if (mAdSDKRewardListener != null) {
                            mAdSDKRewardListener.onAdError(i, s);
                        }
                    }
                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {
                        if (mAdSDKRewardListener != null) {
                            mAdSDKRewardListener.onRewardVerify(b, i, s);
                        }
                    }
                });
            }
        });

        //设置txtPage
        this.setTxtPage(page);
    }

    public TxtPage getTxtPage() {
        return txtPage;
    }

    /**
     * Returns at once for the same page object, so binding that page again does not reset or
     * re-request its ad. Otherwise every ad view, button and reference is hidden and dropped
     * first, so a view reused for a new page never shows the old page's ad.
     */
    public void setTxtPage(TxtPage txtPage) {
        if (this.txtPage == txtPage)
            return;

        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        tv_award_buttom.setVisibility(View.GONE);
        lay_vip_button.setVisibility(View.GONE);
        adItem = null;
        mAdapter = null;
        // Raising the counter here makes any ad answer still pending for the previous page fail
        // its requestId check.
        mAdRequestId++;

        this.txtPage = txtPage;
        UUBookReaderView cv_page = (UUBookReaderView) pagerView.findViewById(R.id.cv_page);
        cv_page.setTxtPage(this.txtPage);

        // A null page or pageType 1 gets the loading overlay and no ad request. Any other page
        // shows content, and adFlag selects at most one of the three ad kinds; any other value
        // requests no ad.
        if (txtPage != null && txtPage.pageType != 1) {
            showContentView();
            //显示广告
            if (this.txtPage.adFlag == AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_BANNER) {
                //显示横幅广告
                showAdViewBanner();
            } else if (this.txtPage.adFlag == AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_CENTER) {
                //显示中间广告
                showAdViewCenter();
            } else if (this.txtPage.adFlag == AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_FULL) {
                //显示全屏广告
                showAdViewFull();
            }
        } else {
            showLoadingView();
        }
    }

    /**
     * Passes a listen-mode page straight to the text view without changing txtPage or any ad
     * state.
     */
    public void drawListenPage(ListenerTxtPage listenerPage){
        UUBookReaderView cv_page = (UUBookReaderView) pagerView.findViewById(R.id.cv_page);
        cv_page.drawListenPage(listenerPage);
    }

    /**
     * Records an impression only after an ad from the newest request has loaded and while the
     * container is visible. Events are uploaded with the current txtPage's bookId, and errors are
     * ignored.
     */
    public void exposured(){
        //曝光记录
        if (mAdapter == null || adItem == null || adItem.getAdView() == null) return;
        if(adContainer.getVisibility()==View.VISIBLE){
            mAdapter.exposuredAd(adContainer, adItem.getAdView(), adItem, new AdSDKNativeActionListener() {
                @Override
                public void onADPresent(AdSDKNativeItem adSDKNativeItem) {
                    AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", mAdapter.getAppId(), mAdapter.getPlaceId(), txtPage.bookId);
                }
                @Override
                public void onAdClick(AdSDKNativeItem adSDKNativeItem) {
                    AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", mAdapter.getAppId(), mAdapter.getPlaceId(), txtPage.bookId);
                }
                @Override
                public void onAdError(int errorCode, String errorMsg) {

                }
            });
        }
    }

    public View getItemView() {
        return pagerView;
    }

    /**
     * 显示加载中View
     */
    public void showLoadingView() {
        // pagerView is assigned in the constructor; this guard is shared by all four overlay
        // methods.
        if (this.pagerView == null)
            return;

        AVLoadingIndicatorView avi_loading = (AVLoadingIndicatorView) this.pagerView.findViewById(R.id.avi_loading);
        LinearLayout lay_net_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_net_error);
        LinearLayout lay_empty_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_empty_error);

        // The overlays are exclusive: loading, network error and empty each make one visible and
        // hide the other two, while showContentView hides all three.
        avi_loading.setVisibility(View.VISIBLE);
        lay_net_error.setVisibility(View.GONE);
        lay_empty_error.setVisibility(View.GONE);
    }

    /**
     * 显示错误View
     */
    public void showNetErrorView(String errorMsg, final View.OnClickListener errorRetryListener) {
        if (this.pagerView == null)
            return;

        AVLoadingIndicatorView avi_loading = (AVLoadingIndicatorView) this.pagerView.findViewById(R.id.avi_loading);
        LinearLayout lay_net_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_net_error);
        LinearLayout lay_empty_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_empty_error);
        // An empty errorMsg keeps the tip's current text, and a null retry listener leaves any
        // listener set by an earlier call in place.
        TextView tv_net_tips = (TextView) this.pagerView.findViewById(R.id.tv_net_tips);

        avi_loading.setVisibility(View.GONE);
        lay_net_error.setVisibility(View.VISIBLE);
        lay_empty_error.setVisibility(View.GONE);

        //错误信息显示
        if (!StringUtils.isEmpty(errorMsg))
            tv_net_tips.setText(errorMsg);

        //重试点击事件
        if (errorRetryListener != null)
            lay_net_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches back to the loading overlay before the caller's retry runs, so the
                    // retry can then replace it with content or another error.
                    showLoadingView();
                    errorRetryListener.onClick(v);
                }
            });
    }

    /**
     * Same flow as showNetErrorView, but for the empty-result overlay and its own tip text.
     */
    public void showEmptyView(String errorMsg, final View.OnClickListener errorRetryListener) {
        if (this.pagerView == null)
            return;

        AVLoadingIndicatorView avi_loading = (AVLoadingIndicatorView) this.pagerView.findViewById(R.id.avi_loading);
        LinearLayout lay_net_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_net_error);
        LinearLayout lay_empty_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_empty_error);
        TextView tv_empty_tips = (TextView) this.pagerView.findViewById(R.id.tv_empty_tips);

        avi_loading.setVisibility(View.GONE);
        lay_net_error.setVisibility(View.GONE);
        lay_empty_error.setVisibility(View.VISIBLE);

        //错误信息显示
        if (!StringUtils.isEmpty(errorMsg))
            tv_empty_tips.setText(errorMsg);

        //重试点击事件
        if (errorRetryListener != null)
            lay_empty_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    errorRetryListener.onClick(v);
                }
            });
    }

    /**
     * 显示内容View
     */
    public void showContentView() {
        if (this.pagerView == null)
            return;

        AVLoadingIndicatorView avi_loading = (AVLoadingIndicatorView) this.pagerView.findViewById(R.id.avi_loading);
        LinearLayout lay_net_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_net_error);
        LinearLayout lay_empty_error = (LinearLayout) this.pagerView.findViewById(R.id.lay_empty_error);

        avi_loading.setVisibility(View.GONE);
        lay_net_error.setVisibility(View.GONE);
        lay_empty_error.setVisibility(View.GONE);
    }

    //请求广告
    public void showAdViewCenter() {
        // Shows the container, hides both buttons and clears old ad views before requesting a
        // center-placement native ad; if no adapter can be created, the container stays visible
        // and empty.
        adContainer.setVisibility(View.VISIBLE);
        tv_award_buttom.setVisibility(View.GONE);
        lay_vip_button.setVisibility(View.GONE);
        adContainer.removeAllViews();
        mAdapter = AdSDKManager.createNativeAd(mActivity, AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_CENTER);
        if (mAdapter == null) {
            return;
        }
        //请求广告
        mAdapter.getAd(new AdSDKNativeListener() {
            // The field initializer runs when this listener is built, just before getAd is called,
            // so the request takes the next id. A later setTxtPage or ad request raises the
            // counter, and this answer is then ignored.
            private final int requestId = ++mAdRequestId;
            @Override
            public void onADLoaded(AdSDKNativeItem adItemCenter) {
                if (requestId != mAdRequestId) return;
                adItem = adItemCenter;
                //计算字体的底部
                float rollBottomY = ((UUBookReaderView) pagerView.findViewById(R.id.cv_page)).getTextDrawBottom();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.topMargin = (int) rollBottomY;
                adItemCenter.getAdapter().addAdView(adContainer, adItemCenter.getAdView());
            }
            // A failure or no-fill leaves the container visible but empty, with adItem still null.
            @Override
            public void onADError() {
            }
            @Override
            public void onNoAD() {
            }
        });
    }
    //请求全屏广告
    public void showAdViewFull() {
        // Uses the same center placement type as showAdViewCenter, but shows the reward button and
        // centers the ad in the page; the VIP button stays as setTxtPage left it until the ad
        // loads.
        adContainer.setVisibility(View.VISIBLE);
        tv_award_buttom.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        mAdapter = AdSDKManager.createNativeAd(mActivity, AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_CENTER);
        if (mAdapter == null) {
            return;
        }
        //请求广告
        mAdapter.getAd(new AdSDKNativeListener() {
            private final int requestId = ++mAdRequestId;
            @Override
            public void onADLoaded(AdSDKNativeItem adItemFull) {
                if (requestId != mAdRequestId) return;
                adItem = adItemFull;
                //计算字体的底部
                ((UUBookReaderView) pagerView.findViewById(R.id.cv_page)).getTextDrawBottom();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                // Clears any top margin that a center or banner ad set and centers the container
                // in its parent; the ad view is added at wrap-content size.
                layoutParams.topMargin = 0;
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
                adItemFull.getAdapter().addAdView(adContainer, adItemFull.getAdView(),FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                // The VIP button appears only when the placement's scale is not "full"; getScale
                // must return non-null here, since equals is called on it.
                if(!adItemFull.getAdapter().getPlacement().getScale().equals("full")){
                    lay_vip_button.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onADError() {
            }
            @Override
            public void onNoAD() {
            }
        });
    }
    //请求广告
    public void showAdViewBanner() {
        // Same flow as the center ad but with the banner placement type, so the ad again sits
        // below the text and both buttons stay hidden.
        adContainer.setVisibility(View.VISIBLE);
        tv_award_buttom.setVisibility(View.GONE);
        lay_vip_button.setVisibility(View.GONE);
        adContainer.removeAllViews();
        mAdapter = AdSDKManager.createNativeAd(mActivity, AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_BANNER);
        if (mAdapter == null) {
            return;
        }
        //请求广告
        mAdapter.getAd(new AdSDKNativeListener() {
            private final int requestId = ++mAdRequestId;
            @Override
            public void onADLoaded(AdSDKNativeItem adItemBanner) {
                if (requestId != mAdRequestId) return;
                adItem = adItemBanner;
                //计算字体的底部
                float rollBottomY = ((UUBookReaderView) pagerView.findViewById(R.id.cv_page)).getTextDrawBottom();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.topMargin = (int) rollBottomY;
                adItemBanner.getAdapter().addAdView(adContainer, adItemBanner.getAdView());
            }
            @Override
            public void onADError() {
            }
            @Override
            public void onNoAD() {
            }
        });
    }
}
