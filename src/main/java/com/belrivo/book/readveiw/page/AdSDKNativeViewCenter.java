/*
 * Draws the read-page center native ad block onto a page canvas. The base class's drawView stores
 * the canvas, listener and book id, then calls getAdView here. getAdView lays out the border, the
 * gray VIP tip strip and the image area, paints the static frame at once, and requests one native
 * ad. The ad's own contents are drawn later, from the load callback: drawBg paints the strip
 * contents, description, title and detail button, and drawAd paints the image, redraws the page
 * view and reports exposure. All three drawing methods read the shared base fields and stop if
 * clearView has nulled them.
 */
package com.belrivo.book.readveiw.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.galsanex.main.R;

public class AdSDKNativeViewCenter extends AdSDKView {
    private static final String TAG = AdSDKNativeViewCenter.class.getName();

    public AdSDKNativeViewCenter(Activity mActivity, ViewGroup mContainerView, View mPageView) {
        super(mActivity, mContainerView, mPageView);
    }

    /**
     * Returns mViewRectF, which is the border plus a 10dp margin above and below, once an ad
     * request is under way. Returns just mBorderRectF when no native adapter could be created.
     * With top 100 and canvasHeight 900, the border runs from 100+10dp down to 100+300+90dp.
     */
    @Override
    public RectF getAdView(Canvas canvas, int canvasWidth, int canvasHeight, float top, AdSDKRewardListener adSDKRewardListener, String bookId){
        // The border spans the canvas width less 10dp on each side. Its height is a third of the
        // canvas height plus 80dp, since it runs from top+10dp to top+height/3+90dp.
        mBorderRectF = new RectF(ScreenUtils.dpToPxInt(10), top + ScreenUtils.dpToPxInt(10), canvasWidth - ScreenUtils.dpToPxInt(10), top + canvasHeight / 3 + ScreenUtils.dpToPxInt(90));
        mViewRectF = new RectF(mBorderRectF.left, mBorderRectF.top - ScreenUtils.dpToPxInt(10), mBorderRectF.right, mBorderRectF.bottom + ScreenUtils.dpToPxInt(10));
        // The tip strip is the top 32dp of the border. getAdArea tests it before the border, so
        // taps there count as skip rather than ad taps.
        mSkipViewRectF = new RectF((int)mBorderRectF.left, (int)mBorderRectF.top, (int)mBorderRectF.right, (int)mBorderRectF.top + ScreenUtils.dpToPxInt(32));

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mActivity, R.color.read_ad_border_color));
        paint.setStyle(Paint.Style.STROKE);// 设置画笔的样式
        paint.setStrokeWidth(1);

        // Only the part of the border from 5dp below the strip gets the outline; the strip gets a
        // filled rounded background instead.
        RectF mLineRectF = new RectF(ScreenUtils.dpToPxInt(10), mSkipViewRectF.bottom + ScreenUtils.dpToPxInt(5), canvasWidth - ScreenUtils.dpToPxInt(10) , mBorderRectF.bottom);
        this.canvas.drawRect(mLineRectF,paint);

        Paint bgpaint = new Paint();
        bgpaint.setColor(ContextCompat.getColor(mActivity, R.color.transparent_gray));
        bgpaint.setStyle(Paint.Style.FILL);
        bgpaint.setAntiAlias(true);
        this.canvas.drawRoundRect(mSkipViewRectF, ScreenUtils.dpToPxInt(5), ScreenUtils.dpToPxInt(5), bgpaint);

        // The image area is inset 15dp inside the border sides. It starts 45dp under the strip,
        // leaving room for the description line, and ends 50dp above the border bottom, where the
        // title and detail button go.
        mAdRectF = new Rect((int)mBorderRectF.left + ScreenUtils.dpToPxInt(15), (int)mSkipViewRectF.bottom + ScreenUtils.dpToPxInt(45), (int)mBorderRectF.right - ScreenUtils.dpToPxInt(15), (int)mBorderRectF.bottom - ScreenUtils.dpToPxInt(50));

        BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ad_guide_vip);

        // A null adapter means no ad is served for this placement, so only the frame stays drawn
        // and the border rectangle is returned.
        mNativeAdadapter = AdSDKManager.createNativeAd(mActivity, AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_CENTER);

        if(mNativeAdadapter == null){
            return mBorderRectF;
        }

        //加载一次广告，成功失败都不加载了
        mNativeAdadapter.getAd(new AdSDKNativeListener() {
            // This may run after getAdView has returned. The item is kept in mAdItem because
            // drawBg and drawAd return early without it.
            @Override
            public void onADLoaded(AdSDKNativeItem adItem) {
                Log.i(TAG, "[NativeAdView]: placeid=" + adItem.getAdapter().getPlaceId());
                mAdItem = adItem;
                drawBg(mAdItem);
            }

            // Empty and failed loads draw nothing further, so the outline and strip background
            // remain on the page with no contents.
            @Override
            public void onNoAD() {
            }

            @Override
            public void onADError() {
            }
        });

        return mViewRectF;
    }

    /*
     *  绘制背景图片和按钮
     */
    private synchronized void drawBg(AdSDKNativeItem adRichItem) {
        // The ad may arrive after clearView has nulled the shared fields. Since this method and
        // clearView lock the same instance, this check turns such a late callback into a no-op.
        if ((mAdItem == null) || (canvas == null) || (mAdRectF == null)) {
            return;
        }
        drawVipButton();

        TextPaint descPaint = new TextPaint();
        descPaint.setColor(ContextCompat.getColor(mActivity, R.color.chapter_content_text_1));
        descPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(10)));
        descPaint.setAntiAlias(true);
        String title = adRichItem.getDescription();
        String strRealTitle;
        // breakText returns how many characters fit in the image width. A longer description is
        // cut one character short of that and given "...": 40 characters with 30 fitting gives the
        // first 29 plus "...".
        int widthTitle = descPaint.breakText(title, true, mAdRectF.width(), null);
        if (title.length() > widthTitle) {
            strRealTitle = title.substring(0, widthTitle - 1) + "...";
        } else {
            strRealTitle = title;
        }
        // The baseline is 16dp above the image top, inside the 45dp gap left under the strip.
        canvas.drawText(strRealTitle, mAdRectF.left, mAdRectF.top - ScreenUtils.dpToPxInt(16), descPaint);

        // A bitmap already on the item is drawn now. Otherwise Glide fetches the image sized to
        // the image area and drawAd runs from its callback, so the image may be painted after the
        // title and button below.
        if(adRichItem.getBitmap() != null){
            drawAd(adRichItem.getBitmap());
        }else {
            GlideLoaderUtils.getBitmap(mActivity, adRichItem.getImgUrl(), mAdRectF.width(), mAdRectF.height(), new GlideLoadBitmapCallback() {
                @Override
                public void onBitmapCallback(Bitmap resource) {
                    drawAd(resource);
                }
            });
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(mActivity, R.color.chapter_content_text_1));
        textPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(10)));
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);

        title = adRichItem.getTitle();
        // The title baseline is 20dp above the border bottom, left-aligned with the image, and it
        // is not truncated.
        canvas.drawText(title, mAdRectF.left, mBorderRectF.bottom - ScreenUtils.dpToPxInt(20), textPaint);

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mActivity, R.color.tab_text_color_1_bg));
        paint.setStyle(Paint.Style.FILL);// 设置画笔的样式
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);

        // The detail button is 75dp wide, ending at the image's right edge, and runs from 42dp to
        // 12dp above the border bottom, so it is 30dp tall. Its label starts 10dp in, with the
        // baseline 10dp above the button bottom.
        RectF btn = new RectF(mAdRectF.right - ScreenUtils.dpToPxInt(75), mBorderRectF.bottom - ScreenUtils.dpToPxInt(42), mAdRectF.right, mBorderRectF.bottom - ScreenUtils.dpToPxInt(12));
        canvas.drawRoundRect(btn, ScreenUtils.dpToPxInt(3), ScreenUtils.dpToPxInt(3), paint);

        TextPaint txtPaint = new TextPaint();
        txtPaint.setColor(ContextCompat.getColor(mActivity, R.color.tab_text_color_1));
        txtPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(10)));
        txtPaint.setAntiAlias(true);

        String detail = mActivity.getString(R.string.user_vip_button_details);
        canvas.drawText(detail, btn.left + ScreenUtils.dpToPxInt(10), btn.bottom - ScreenUtils.dpToPxInt(10), txtPaint);
    }

    /*
     *  去广告VIP按钮
     */
    private synchronized void drawVipButton() {
        if ((mAdItem == null) || (canvas == null) || (mAdRectF == null)) {
            return;
        }

        TextPaint tipPaint = new TextPaint();
        tipPaint.setColor(ContextCompat.getColor(mActivity, R.color.chapter_content_text_ad));
        tipPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(10)));
        tipPaint.setAntiAlias(true);
        String title = mActivity.getString(R.string.user_vip_desc_tips);
        String strRealTitle;
        // The tip is cut to the strip space between its 15dp inset and the VIP button, and the
        // same "..." rule applies as for the description.
        int widthTitle = tipPaint.breakText(title, true, mSkipViewRectF.width() - ScreenUtils.dpToPxInt(15) - ScreenUtils.dpToPxInt(70), null);
        if (title.length() > widthTitle) {
            strRealTitle = title.substring(0, widthTitle - 1) + "...";
        } else {
            strRealTitle = title;
        }

        // The tip starts 15dp into the strip, with its baseline 10dp above the bottom of the 32dp
        // strip.
        canvas.drawText(strRealTitle, mSkipViewRectF.left + ScreenUtils.dpToPxInt(15), mSkipViewRectF.bottom - ScreenUtils.dpToPxInt(10), tipPaint);

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mActivity, R.color.chapter_content_text_ad));
        paint.setStyle(Paint.Style.STROKE);// 设置画笔的样式
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);

        // The outlined button sits at the strip's right end: 60dp wide, ending 10dp from the right
        // and inset 4dp top and bottom. This matches the 70dp reserved when the tip text is cut.
        RectF btn = new RectF(mSkipViewRectF.right - ScreenUtils.dpToPxInt(70), mSkipViewRectF.top + ScreenUtils.dpToPxInt(4), mSkipViewRectF.right - ScreenUtils.dpToPxInt(10), mSkipViewRectF.bottom - ScreenUtils.dpToPxInt(4));
        canvas.drawRoundRect(btn, ScreenUtils.dpToPxInt(3), ScreenUtils.dpToPxInt(3), paint);

        TextPaint txtPaint = new TextPaint();
        txtPaint.setColor(ContextCompat.getColor(mActivity, R.color.chapter_content_text_ad));
        // The label uses 8sp instead of the 10sp used elsewhere, so it fits the 24dp-high button.
        txtPaint.setTextSize(MetricsTextSize(ScreenUtils.spToPxInt(8)));
        txtPaint.setAntiAlias(true);

        String detail = mActivity.getString(R.string.user_vip_button_details);
        canvas.drawText(detail, btn.left + ScreenUtils.dpToPxInt(8), btn.bottom - ScreenUtils.dpToPxInt(8), txtPaint);
    }

    private synchronized void drawAd(Bitmap bitmap){
        if ((mAdItem == null) || (canvas == null) || (mAdRectF == null)) {
            return;
        }
        // A null source rectangle scales the whole bitmap to fill the image area, without keeping
        // its aspect ratio.
        canvas.drawBitmap(bitmap, null, mAdRectF, null);

        // Invalidating the page view makes it redraw, so the newly painted image shows up.
        mPageView.invalidate();

        // Exposure is reported only after the image is drawn. The callbacks upload show and click
        // records with the app id, place id and mBookId as read when each callback runs; ad errors
        // are ignored.
        mAdItem.getAdapter().exposuredAd(mContainerView, mPageView, mAdItem, new AdSDKNativeActionListener() {
            @Override
            public void onADPresent(AdSDKNativeItem adItem) {
                AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", adItem.getAdapter().getAppId(), adItem.getAdapter().getPlaceId(), mBookId);
            }

            @Override
            public void onAdError(int i, String s) {

            }

            @Override
            public void onAdClick(AdSDKNativeItem adItem) {
                AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", adItem.getAdapter().getAppId(), adItem.getAdapter().getPlaceId(), mBookId);
            }
        });
    }

    @Override
    public int getHeight(int width) {
        // Height for a canvas width is a third of the width plus 110dp; a 1080px width gives 360px
        // plus 110dp.
        return width / 3  + ScreenUtils.dpToPxInt(110);
    }
}
