/*
 * Shows a centred invite popup that pairs the inviter's profile with a native ad. The constructor
 * stores the host activity and the invite code. `onCreate` binds the close button, avatar,
 * description text, ad container and ad image. `show(book)` opens the dialog and then starts two
 * independent asynchronous flows. The first is a network lookup by invite code that fills in the
 * avatar and nickname, or an error message. The second is a native-ad request whose loaded item is
 * drawn into the ad image, with its clicks and impressions reported together with the book id.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.user.LoginResponse;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.galsanex.main.R;

public class UUSDKNativePopInviteDialog extends Dialog {
    private static final String  TAG = UUSDKNativePopInviteDialog.class.getName();

    private Activity mContext;
    private ImageView mHeadImg;
    private TextView mInvite_desc;
    private String mInviteCode;
    private String mInviteUserId;
    /**
     * Holds the native ad; it is only made visible once an ad has loaded.
     */
    private NativeAdContainer mAdContainer;
    private ImageView ivImage;
    private AdSDKNativeAdapter adapter = null;

    /**
     * The activity must be a `BaseActivity`, because `queryInviteUserInfo` casts it to that type
     * to bind the request to its lifecycle.
     */
    public UUSDKNativePopInviteDialog(Activity context, String invitecode,String inviteuserid) {
        super(context, R.style.LocatonDialogStyle);
        mContext = context;
        mInviteCode = invitecode;
        mInviteUserId = inviteuserid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before `setContentView`, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_invite_banner_layout);
        //点击关闭按钮关闭弹窗
        ImageView mClose = findViewById(R.id.pop_banner_close);
        mHeadImg = findViewById(R.id.user_profile_image);
        mInvite_desc = findViewById(R.id.tv_invite_desc);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after `setContentView`, so the `findViewById` calls inside can find the ad
        // container and ad image.
        initLayoutParams();
    }

    /**
     * Centres the window at full opacity and binds the two ad views that the ad callback draws
     * into.
     */
    private void initLayoutParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        mAdContainer = (NativeAdContainer) findViewById(R.id.lay_ad);
        ivImage = (ImageView) findViewById(R.id.pop_banner_img);
    }

    public void show(final CollBookBean book){
        // Showing first makes `onCreate` run, so every view field is set before either
        // asynchronous callback uses it.
        show();
        queryInviteUserInfo();
        // A null adapter means no ad for this placement; the dialog stays open with only the
        // invite content.
        AdSDKNativeAdapter adapter = AdSDKManager.createNativeAd(mContext, AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_INVITE_POPUP);
        if (adapter == null) {
            return;
        }
        adapter.getAd(  new AdSDKNativeListener() {
            @Override
            public void onADLoaded(final AdSDKNativeItem nad) {
                // Renders only while the host activity is alive, since `Glide.with` refuses a
                // destroyed activity.
                if(mContext.isDestroyed() || mContext.isFinishing() || mContext == null){
                }else {
                    //成功获取到原生广告，进行广告的渲染
                    Log.i(TAG, "[onADLoaded]: placeid="+nad.getAdapter().getPlaceId());
                    mAdContainer.setVisibility(View.VISIBLE);
                    // Prefers the bitmap the SDK already holds and falls back to loading the image
                    // URL; both paths use a corner radius of 30 * 2 = 60 px.
                    if (nad.getBitmap() != null) {
                        Glide.with(mContext)
                                .load(nad.getBitmap())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30 * 2)))
                                .into(ivImage);
                    } else {
                        Glide.with(mContext)
                                .load(nad.getImgUrl())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30 * 2)))
                                .into(ivImage);
                    }

                    // Hands the container, image and item to the locally created adapter, which
                    // calls back through this listener on errors, clicks and impressions.
                    adapter.exposuredAd(mAdContainer, ivImage,nad, new AdSDKNativeActionListener() {
                        @Override
                        public void onAdError(int ecode, String msg) {

                        }

                        @Override
                        public void onAdClick(AdSDKNativeItem nativeItem) {
                            //广告点击事件
                            AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest",nativeItem.getAdapter().getAppId(),nativeItem.getAdapter().getPlaceId(),book !=null? book.getBookid() : null);
                        }
                        @Override
                        public void onADPresent(AdSDKNativeItem nativeItem) {
                            //广告展示事件
                            AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest",nativeItem.getAdapter().getAppId(),nativeItem.getAdapter().getPlaceId(),book !=null? book.getBookid() : null);
                        }
                    });
                }
            }

            // On an ad error or no ad, the container is left as it was and the invite part still
            // works.
            @Override
            public void onADError() {
            }

            @Override
            public void onNoAD() {
                //无广告
            }
        });
    }

    /**
     * The request goes through the API transformer, then the scheduler, then the activity's
     * lifecycle binding, so the subscription ends with the host activity.
     */
    private void queryInviteUserInfo() {
        ApiMangerClient.QueryUserInfoByGuestRequest(mInviteCode)
                .compose(XApi.<DataResponse<LoginResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<LoginResponse.Body>>getScheduler())
                .compose(((BaseActivity)mContext).<DataResponse<LoginResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<LoginResponse.Body>>() {

                    @Override
                    public void onFailure(NetError error) {
                        if (mInvite_desc != null) {
                            // Any failure replaces the description with an error message that
                            // quotes the invite code.
                            mInvite_desc.setText("邀请码\""+mInviteCode+"\"错误，邀请失败！");
                        }
                    }

                    @Override
                    public void onNext(DataResponse<LoginResponse.Body> response) {
                        // A response without a body or user info is routed through `onFailure` as
                        // a no-data error, so it shows the same message as a network failure.
                        if (response.body != null && response.body.userInfo != null ) {
                            if (mHeadImg != null) {
                                // Draws the inviter's avatar with a 20 * 3 = 60 px corner radius
                                // and puts the nickname in place of the description.
                                Glide.with(mContext)
                                        .load(response.body.userInfo.getHeadImg())
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20 * 3)))
                                        .into(mHeadImg);
                            }
                            if (mInvite_desc != null) {
                                mInvite_desc.setText(response.body.userInfo.getNick());
                            }
                        } else {
                            onFailure(new NetError("",NetError.NoDataError));
                        }
                    }
                });
    }
}
