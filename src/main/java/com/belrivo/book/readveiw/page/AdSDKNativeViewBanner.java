/*
 * Draws a native advertisement banner onto the reading page canvas. getAdView lays out a frame one
 * quarter of the page high starting at topHeight, outlines its upper part and draws a video button
 * strip in the bottom 40 dp. It then asks AdSDKManager for a read-page banner ad. When that ad
 * loads, drawBg paints the title, a two-line description and a details button into mAdRectF, and
 * drawAd paints the image, invalidates the page and registers exposure so show and click events
 * are uploaded with mBookId. The rectangles, canvas and mAdItem are fields of AdSDKView that these
 * steps share, so getAdView must set the rectangles before drawVideoButton and drawBg read them.
 */
package com.belrivo.book.readveiw.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.util.GlideUtils.GlideLoadBitmapCallback;
import com.belrivo.book.util.GlideUtils.GlideLoaderUtils;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StringUtils;
import com.galsanex.main.R;

public class AdSDKNativeViewBanner extends AdSDKView {

    private static final String TAG = "AdSDKNativeViewBanner";

    public AdSDKNativeViewBanner(Activity mActivity, ViewGroup mPageView, View mContainerView) {
        super(mActivity, mPageView, mContainerView);
    }

    /**
     * Always returns mBorderRectF at once, while the ad itself arrives later through the listener.
     * Drawing goes to the inherited canvas field, not the canvas parameter. Example with pageWidth
     * 1080, pageHeight 1920, topHeight 100 and 3 px per dp: border 0,100,1080,580; ad area bottom
     * 580-150=430; button 36,460 to 1044,580.
     */
    @Override
    protected RectF getAdView(Canvas canvas, int pageWidth, int pageHeight, float topHeight, AdSDKRewardListener mAdRewardListener, String userId) {
        Paint borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(mActivity,R.color.read_ad_border_color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        mBorderRectF = new RectF(0, topHeight, pageWidth,
                topHeight + pageHeight/4);
        // The outline leaves out the bottom 50 dp, which belongs to the video button.
        RectF rectF = new RectF(mBorderRectF.left,mBorderRectF.top,mBorderRectF.right,mBorderRectF.bottom- ScreenUtils.dpToPxInt(50));
        this.canvas.drawRect(rectF,borderPaint);
        mViewRectF = mBorderRectF;
        mAdRectF = new Rect((int)mBorderRectF.left,(int)mBorderRectF.top,(int)mBorderRectF.right,(int)mBorderRectF.bottom - ScreenUtils.dpToPxInt(50));
        mSkipViewRectF = new RectF(mBorderRectF.left+ScreenUtils.dpToPxInt(12),
                mBorderRectF.bottom- ScreenUtils.dpToPxInt(40),
                mBorderRectF.right- ScreenUtils.dpToPxInt(12),mBorderRectF.bottom);
        drawVideoButton();

        mNativeAdadapter = AdSDKManager.createNativeAd(mActivity, AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_BANNER);
        // Without an adapter only the frame and video button stay drawn.
        if(null==mNativeAdadapter) {
            return mBorderRectF;
        }
        mNativeAdadapter.getAd(new AdSDKNativeListener() {
            @Override
            public void onADLoaded(AdSDKNativeItem add) {
                Log.i(TAG, "[NativeAdView]: placeid="+add.getAdapter().getPlaceId());
                mAdItem = add;
                drawBg(add);
            }

            // Errors and no-ad results leave the ad area empty.
            @Override
            public void onADError() {}

            @Override
            public void onNoAD() {}
        });

        return mBorderRectF;
    }

    /**
     * 绘制广告界面
     */
    private synchronized void drawBg(AdSDKNativeItem adItem) {
        // drawBg and drawAd are synchronized on this view, so their painting on the shared canvas
        // does not interleave.
        if (mAdItem == null || canvas == null || mAdRectF == null) {
            return;
        }

        //左图的位置
        RectF imgAeraRect = new RectF(
                mAdRectF.left + ScreenUtils.dpToPxInt(10),
                mAdRectF.top + ScreenUtils.dpToPxInt(10),
                mAdRectF.width()*1/2,
                mAdRectF.bottom - ScreenUtils.dpToPxInt(10));
        //右上文字
        RectF textAreaRect = new RectF(
                imgAeraRect.right + ScreenUtils.dpToPxInt(10),
                mAdRectF.top + ScreenUtils.dpToPxInt(10),
                mAdRectF.right - ScreenUtils.dpToPxInt(10),
                mAdRectF.bottom - ScreenUtils.dpToPxInt(10));

        TextPaint titlePaint = new TextPaint();
        titlePaint.setColor(ContextCompat.getColor(mActivity,R.color.chapter_content_text_1));
        titlePaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(12)));
        titlePaint.setFakeBoldText(true);
        titlePaint.setAntiAlias(true);

        final String noBookName = adItem.getTitle();
        // breakText returns how many characters fit the text width. With 30 characters of which 20
        // fit, the first 19 are kept and "..." is appended.
        int nameWidth = titlePaint.breakText(noBookName, true, textAreaRect.width(), null);
        String drawBookName = noBookName;
        if(noBookName.length() > nameWidth){
            drawBookName = noBookName.substring(0, (nameWidth - 1))+"...";
        }
        canvas.drawText(drawBookName, textAreaRect.left, textAreaRect.top +ScreenUtils.dpToPxInt(16), titlePaint);


        // A bitmap already carried by the item is drawn at once; otherwise Glide loads the URL and
        // drawAd runs from its callback.
        if(adItem.getBitmap()!=null) {
            drawAd(adItem.getBitmap(), imgAeraRect);
        }else {
            //加载网络图片
            GlideLoaderUtils.getBitmap(mActivity, adItem.getImgUrl(), mAdRectF.width(), mAdRectF.height(), new GlideLoadBitmapCallback() {
                @Override
                public void onBitmapCallback(Bitmap bitmap) {
                    drawAd(bitmap, imgAeraRect);
                }
            });
        }

        TextPaint descPaint = new TextPaint();
        descPaint.setColor(ContextCompat.getColor(mActivity,R.color.chapter_content_text_1));
        descPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(10)));
        descPaint.setAntiAlias(true);
            
        String descText1 = adItem.getDescription();
        String descText2 = "";
        //简介显示文字
        int nameWidth2 = descPaint.breakText(descText1, true, textAreaRect.width(), null);
        if(descText1.length()> nameWidth2){
            descText2 = descText1.substring( nameWidth2 - 1);
            descText1 = descText1.substring(0, (nameWidth2 - 1));
        }
        canvas.drawText(descText1, textAreaRect.left, textAreaRect.top +ScreenUtils.dpToPxInt(42), descPaint);
        if(!StringUtils.isEmpty(descText2))
            canvas.drawText(descText2, textAreaRect.left, textAreaRect.top +ScreenUtils.dpToPxInt(58), descPaint);

        Paint bgBtPaint = new Paint();
        bgBtPaint.setColor(ContextCompat.getColor(mActivity,R.color.tab_text_color_1_bg));
        bgBtPaint.setStyle(Paint.Style.FILL);
        bgBtPaint.setStrokeWidth(1);
        bgBtPaint.setAntiAlias(true);
        // The details button is 65 by 30 dp, anchored to the bottom-right corner of the text area.
        RectF btAreaRect = new RectF(
            textAreaRect.right - ScreenUtils.dpToPxInt(65),
            textAreaRect.bottom -ScreenUtils.dpToPxInt(30),
            textAreaRect.right ,
            textAreaRect.bottom);

        //详情按钮
        canvas.drawRoundRect(btAreaRect,ScreenUtils.dpToPxInt(3),ScreenUtils.dpToPxInt(3),bgBtPaint);
        TextPaint btPaint = new TextPaint();
        btPaint.setColor(ContextCompat.getColor(mActivity,R.color.tab_text_color_1));
        btPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(9)));
        btPaint.setAntiAlias(true);
        String btText = mActivity.getString(R.string.user_vip_button_details);
        // The label starts 8 dp from the button's left edge, with its baseline 10 dp above the
        // bottom.
        canvas.drawText(btText, btAreaRect.left + ScreenUtils.dpToPxInt(8),
                btAreaRect.bottom - ScreenUtils.dpToPxInt(10), btPaint);
    }
    /**
     * 绘制视频按钮
     */
    private void drawVideoButton() {
        // Fills mSkipViewRectF, so getAdView must set it before calling this.
        Paint videoButtonPaint = new Paint();
        videoButtonPaint.setColor(ContextCompat.getColor(mActivity,R.color.chapter_content_text_ad_vip));
        videoButtonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        videoButtonPaint.setStrokeWidth(1);
        videoButtonPaint.setAntiAlias(true);
        canvas.drawRoundRect(mSkipViewRectF,ScreenUtils.dpToPxInt(5),ScreenUtils.dpToPxInt(5),videoButtonPaint);

        float buttonTextSize;
        {
            Paint videoButtonTextPaint = new TextPaint();
            videoButtonTextPaint.setColor(ContextCompat.getColor(mActivity,R.color.white));
            buttonTextSize = 11;
            videoButtonTextPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(buttonTextSize)));
            videoButtonTextPaint.setAntiAlias(true);
            String skip = mActivity.getString(R.string.user_vip_video_button_details);
            // The measured width centers the label horizontally. The baseline sits half the text
            // size below the vertical center: height 120, bottom 580 and size 33 give
            // 580-60+16=536.
            float width = videoButtonTextPaint.measureText(skip);
            canvas.drawText(skip,
                    mSkipViewRectF.left + mSkipViewRectF.width()/2.0f - width/2.0f,
                    mSkipViewRectF.bottom - mSkipViewRectF.height()/2.0f + ScreenUtils.spToPxInt(buttonTextSize)/2,
                    videoButtonTextPaint);
        }
    }

    /**
     * 绘制广告图片
     */
    private synchronized void drawAd(Bitmap screenBitmap, RectF rectF) {
        // Guards a Glide callback that arrives after the ad item or canvas was cleared.
        if (mAdItem == null || canvas == null || mAdRectF == null) {
            return;
        }

        canvas.drawBitmap(screenBitmap, null, rectF,null);
        // Invalidation makes the page view redraw with the newly painted image.
        mPageView.invalidate();

        // Exposure is registered each time the image is drawn. onADPresent uploads a show record
        // and onAdClick a click record, both with the adapter's app id, place id and mBookId;
        // errors are ignored.
        mAdItem.getAdapter().exposuredAd(mContainerView, mPageView, mAdItem, new AdSDKNativeActionListener() {
            @Override
            public void onADPresent(AdSDKNativeItem adNative) {
                AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", adNative.getAdapter().getAppId(),
                        adNative.getAdapter().getPlaceId(), mBookId);
            }
            @Override
            public void onAdClick(AdSDKNativeItem adNative) {
                AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest",
                        adNative.getAdapter().getAppId(), adNative.getAdapter().getPlaceId(), mBookId);
            }

            @Override
            public void onAdError(int code, String msg) {}
        });
    }

    /**
     * 获取页面广告高度
     */
    @Override
    public int getHeight(int pageHeight) {
        // Matches the frame height set in getAdView; integer division truncates, so 1921 gives
        // 480.
        return pageHeight / 4;
    }
}
