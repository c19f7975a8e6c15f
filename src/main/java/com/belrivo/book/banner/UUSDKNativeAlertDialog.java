/*
 * Shows a confirm/cancel dialog that can also carry a native ad from the quit-alert placement. The
 * static alert method builds the dialog and calls show(CollBookBean). That call shows the dialog
 * first, so onCreate builds the views and sets mAdContainer, and then disables both buttons. It
 * then asks AdverseUtil whether the book qualifies and, if so, requests an ad. Each way the
 * request can end re-enables the buttons: no adapter, no ad, an error, a loaded ad, or a host
 * activity that is already gone. Either button passes mParam to the optional listener and then
 * dismisses the dialog.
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
import android.widget.TextView;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.utils.StringUtils;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.galsanex.main.R;

public class UUSDKNativeAlertDialog extends Dialog {
    private static final String TAG = UUSDKNativeAlertDialog.class.getName();
    private Activity mContext;
    private NativeAdContainer mAdContainer;
    private OnAlertDialogListener onAlertDialogListener;
    private String mCancelBtnStr;
    private String mConfirmBtnStr;
    private String mTitle;
    private String mMessage;
    /**
     * Handed back unchanged to both listener callbacks; alert also casts it to CollBookBean for
     * the ad decision, so it must be a CollBookBean or null.
     */
    private Object mParam;

    /**
     * Only stores the arguments, because the views they fill do not exist until onCreate inflates
     * the layout on the first show.
     */
    private UUSDKNativeAlertDialog(Activity context, String title, String message, Object param, String confirmBtnStr, String cancelBtnStr, OnAlertDialogListener onAlertDialogListener) {
        super(context, R.style.AlertPopDialogStyle);
        this.mContext = context;
        this.onAlertDialogListener = onAlertDialogListener;
        this.mCancelBtnStr = cancelBtnStr;
        this.mConfirmBtnStr = confirmBtnStr;
        this.mTitle = title;
        this.mMessage= message;
        this.mParam = param;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be removed before setContentView, because Android refuses
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert_banner_layout);
        // Back presses and outside taps do not close the dialog, so it closes through the two
        // buttons, which is why keeping them disabled during the ad request holds the dialog open.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        initLayoutParams();
    }
    private void initLayoutParams(){
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.alpha = 1.0f;
        window.setAttributes(wl);

        final TextView cancelView = findViewById(R.id.alert_btn_cancel);
        final TextView confirmView = findViewById(R.id.alert_btn_ok);
        mAdContainer = findViewById(R.id.lay_ad);
        final TextView title = findViewById(R.id.alert_title);
        final TextView message = findViewById(R.id.alert_message);
        // An empty string keeps the layout's own label and leaves the button visible; only a null
        // cancel text hides the button.
        if(!StringUtils.isEmpty(mCancelBtnStr)){
            cancelView.setText(mCancelBtnStr);
        }
        if(mCancelBtnStr == null){
            cancelView.setVisibility(View.GONE);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog dismisses whether or not one was given.
                if (onAlertDialogListener != null) {
                    onAlertDialogListener.onCancel(mParam);
                }
                dismiss();
            }
        });
        if(!StringUtils.isEmpty(mConfirmBtnStr)){
            confirmView.setText(mConfirmBtnStr);
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAlertDialogListener != null) {
                    onAlertDialogListener.onConfirm(mParam);
                }
                dismiss();
            }
        });
        // A missing title collapses its view instead of leaving a blank line above the message.
        if (!StringUtils.isEmpty(mTitle)) {
            title.setText(mTitle);
            title.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.GONE);
        }

        TextView tv = findViewById(R.id.alert_message);
        if (!StringUtils.isEmpty(mMessage)) {
            tv.setText(mMessage);
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setText("");
            tv.setVisibility(View.GONE);
        }
    }
    /**
     * 设置按钮状态
     * @param flag 按钮是否可用
     */
   private void enableButton(boolean flag){
       TextView cancelView = (TextView) findViewById(R.id.alert_btn_cancel);
       TextView confirmView = (TextView) findViewById(R.id.alert_btn_ok);
       // Both buttons always share one enabled state.
       if(flag){
           confirmView.setEnabled(true);
           cancelView.setEnabled(true);
       }else{
           confirmView.setEnabled(false);
           cancelView.setEnabled(false);
       }
    }

    /**
     * super.show() must come first: it runs onCreate on the first show, which creates the buttons
     * that enableButton looks up and the container the ad callback fills.
     */
    public void show(CollBookBean collBookBean) {
        super.show();
        // From here the buttons stay disabled until one of the branches below turns them back on.
        enableButton(false);
        // A book that does not qualify for the quit-alert ad gets a plain alert, with the buttons
        // usable at once.
        if(!AdverseUtil.getInstance().isShowNativeQuitAlert(collBookBean)){
            enableButton(true);
            return;
        }
        // When the manager returns no adapter, no request is made and the dialog behaves as a
        // plain alert.
        AdSDKNativeAdapter adapter = AdSDKManager.createNativeAd(mContext, AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_QUIT_ALERT);
        if (adapter == null) {
            enableButton(true);
            return;
        }
        adapter.getAd(new AdSDKNativeListener() {
            @Override
            public void onADLoaded(AdSDKNativeItem item) {
                // The ad arrives asynchronously, so the host activity may be finishing or
                // destroyed by then; the ad is dropped, but the buttons are still re-enabled so
                // the dialog can be closed.
                if(null == mContext || mContext.isDestroyed() || mContext.isFinishing()|| mContext==null||mAdContainer==null){
                    enableButton(true);
                    return;
                }
                Log.i(TAG,"[UUSDKNativeAlertDialog]: placeid="+item.getAdapter().getPlaceId());
                mAdContainer.setVisibility(View.VISIBLE);
                // Clearing the container first keeps it holding at most one ad view.
                mAdContainer.removeAllViews();
                mAdContainer.addView(item.getAdView());
                // The ad view is registered for exposure after it is attached. Show and click
                // events are uploaded with the book id when a book was passed, and with null
                // otherwise.
                adapter.exposuredAd(mAdContainer,item.getAdView(),item, new AdSDKNativeActionListener() {
                    @Override
                    public void onAdError(int errorCode, String message) {

                    }

                    @Override
                    public void onADPresent(AdSDKNativeItem item) {
                        AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest",item.getAdapter().getAppId(),item.getAdapter().getPlaceId(),collBookBean != null ? collBookBean.getBookid():null);
                    }

                    @Override
                    public void onAdClick(AdSDKNativeItem item) {
                        AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest",item.getAdapter().getAppId(),item.getAdapter().getPlaceId(),collBookBean != null ? collBookBean.getBookid():null);
                    }

                });
                // The buttons come back as soon as the ad is placed, without waiting for the
                // onADPresent report.
                enableButton(true);
            }

            @Override
            public void onNoAD() {
                // With no ad the ad container stays as the layout defines it, and the dialog works
                // as a plain alert.
                enableButton(true);
            }

            @Override
            public void onADError() {
                enableButton(true);
            }
        });
    }
    /**
     * Both callbacks receive the param given to alert, and the dialog dismisses itself right after
     * either one returns.
     */
    public interface OnAlertDialogListener {
        void onConfirm(Object param);
        void onCancel(Object param);
    }

    /**
     * 显示带原生广告的对话框
     * @param activity 所在页面
     * @param title 标题
     * @param message 内容
     * @param param 回调参数，同时作为书籍传给广告判断
     * @param confirm 确认按钮文字
     * @param cancel 取消按钮文字，为null时隐藏取消按钮
     * @param onAlertDialogListener1 事件监听
     */
    public static void alert(Activity activity, String title, String message, Object param, String confirm, String cancel, OnAlertDialogListener onAlertDialogListener1) {
        // The constructor is private, so this method is the only way to build the dialog.
        UUSDKNativeAlertDialog dialog = new UUSDKNativeAlertDialog(activity,title, message, param, confirm, cancel, onAlertDialogListener1);
        // onCreate sets the same two flags again on the first show.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The cast happens before anything is shown, so a param of any other type throws
        // ClassCastException and no dialog appears.
        dialog.show((CollBookBean)param);

    }
}
