/*
 * Shows a centred alert with an optional title, message and tick-box row, plus confirm and cancel
 * buttons, and reports which button was tapped through OnAlertDialogListener. Callers use the
 * static alert overloads, which build the dialog, make it non-cancelable and show it. Dialog then
 * runs onCreate, which inflates the layout and hands off to initLayoutParams to fill and wire the
 * views. The tick state lives in mIsChecked, is changed through setCheckBox and is read when
 * confirm is tapped. The caller's param comes back untouched in both callbacks, so one listener
 * can tell its alerts apart.
 */
package com.belrivo.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wm_framework.R;
import com.belrivo.framework.utils.StringUtils;

public class AlertPopDialog extends Dialog {

    private String mTitle, mMessage;
    private String mConfirmBtnStr, mCancelBtnStr;
    /**
     * Opaque caller value, passed back in onConfirm and onCancel.
     */
    private Object mParam;
    private OnAlertDialogListener onAlertDialogListener;
    private Context mContext;
    private String mRatioButtonText;
    /**
     * Current tick state; it starts from the constructor argument and changes only through
     * setCheckBox.
     */
    private boolean mIsChecked=false;

    /**
     * Private, so every instance comes from an alert overload, which also applies the
     * non-cancelable settings.
     */
    private AlertPopDialog(Context context,
                           String title,
                           String message,
                           Object param,
                           String confirmBtnStr,
                           String cancelBtnStr,
                           String mRatioButtonText,
                           boolean mIsChecked,
                           OnAlertDialogListener onAlertDialogListener) {
        super(context, R.style.AlertPopDialogStyle);

        this.mContext = context;
        this.onAlertDialogListener = onAlertDialogListener;
        this.mCancelBtnStr = cancelBtnStr;
        this.mConfirmBtnStr = confirmBtnStr;
        this.mTitle = title;
        this.mMessage = message;
        this.mRatioButtonText = mRatioButtonText;
        this.mIsChecked = mIsChecked;
        this.mParam = param;
    }

    /**
     * Plain alert with no tick-box row: the null row text makes initLayoutParams hide the
     * selection layout, and the false flag is what onConfirm reports.
     */
    public static void alert(Context context,
                             String title,
                             String message,
                             Object param,
                             String confirmBtnStr,
                             String cancelBtnStr,
                             OnAlertDialogListener onAlertDialogListener) {

        AlertPopDialog dialog = new AlertPopDialog(context, title, message, param, confirmBtnStr, cancelBtnStr,null,false, onAlertDialogListener);
        // Together these leave the two buttons as the only way to close the alert; back and
        // outside taps do nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Alert with a tick-box row labelled mRatioButtonText and preset to isChecked; if that text is
     * empty the row is hidden, but isChecked is still reported on confirm.
     */
    public static void alert(Context context,
                             String title,
                             String message,
                             Object param,
                             String confirmBtnStr,
                             String cancelBtnStr,
                             String mRatioButtonText,
                             boolean isChecked,
                             OnAlertDialogListener onAlertDialogListener) {
        AlertPopDialog dialog = new AlertPopDialog(context, title, message, param, confirmBtnStr, cancelBtnStr,mRatioButtonText,isChecked, onAlertDialogListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert_layout);

        initLayoutParams();
    }

    private void initLayoutParams() {

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;

        getWindow().setAttributes(lp);

        TextView cancelBtn = (TextView) findViewById(R.id.alert_btn_cancel);

        TextView okBtn = (TextView) findViewById(R.id.alert_btn_ok);

        TextView titleTv = (TextView) findViewById(R.id.alert_title);

        final TextView mMessageTv = (TextView) findViewById(R.id.alert_message);

        TextView mRadioButtonTv = (TextView) findViewById(R.id.tv_rbText);
        LinearLayout mSelectionLayout= (LinearLayout) findViewById(R.id.lay_selection);
        ImageView ivCheckIcon= (ImageView) findViewById(R.id.iv_check_icon);

        // The row is shown only for non-empty text. Only the icon takes taps, so tapping the label
        // does not toggle the box.
        if (!StringUtils.isEmpty(mRatioButtonText)) {
            mSelectionLayout.setVisibility(View.VISIBLE);
            mRadioButtonTv.setText(mRatioButtonText);
            setCheckBox(mIsChecked);
            ivCheckIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckBox(!mIsChecked);
                }
            });
        }else {
            mSelectionLayout.setVisibility(View.GONE);
        }

        // An empty or null label keeps the layout's default button text.
        if(!StringUtils.isEmpty(mCancelBtnStr)){
            cancelBtn.setText(mCancelBtnStr);
        }

        // Only null hides cancel; an empty string leaves the button visible with its default text,
        // so pass null for a single-button alert.
        if (mCancelBtnStr == null) {
            cancelBtn.setVisibility(View.GONE);
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing; with a null
                // listener the tap just closes the dialog.
                if (onAlertDialogListener != null) {
                    onAlertDialogListener.onCancel(mParam);
                }

                dismiss();
            }
        });

        if(!StringUtils.isEmpty(mConfirmBtnStr)){
            okBtn.setText(mConfirmBtnStr);
        }

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onAlertDialogListener != null) {
                    // Reports the tick state at tap time, e.g. a box preset to false and tapped
                    // once gives true.
                    onAlertDialogListener.onConfirm(mParam,mIsChecked);
                }

                dismiss();
            }
        });

        if (!StringUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        final TextView msgTv = (TextView) findViewById(R.id.alert_message);

        if(!StringUtils.isEmpty(mMessage)){
            msgTv.setVisibility(View.VISIBLE);
            msgTv.setText(mMessage);
        }else{
            msgTv.setVisibility(View.GONE);
        }

    }


    /**
     * Stores the new state and swaps the icon drawable. Both the initial setup and each icon tap
     * go through here, so the field and the image stay in step.
     */
    private void setCheckBox(boolean isChecked) {
        ImageView ivCheckIcon= (ImageView) findViewById(R.id.iv_check_icon);
        mIsChecked=isChecked;
        if (mIsChecked){
            ivCheckIcon.setImageResource(R.drawable.button_check_selected);
        }else {
            ivCheckIcon.setImageResource(R.drawable.button_check_default);
        }
    }


    public void show() {
        super.show();

    }

    /**
     * A confirm tap calls onConfirm and a cancel tap calls onCancel; both pass the param given to
     * alert.
     */
    public static interface OnAlertDialogListener{

        void onConfirm(Object param,boolean showFlag);

        void onCancel(Object param);
    }
}
