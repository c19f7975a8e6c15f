/*
 * Shows a centred dialog about a new app version. alert builds the dialog from its texts and shows
 * it, and onCreate, run when the dialog is first shown, inflates the layout and fills it in. An
 * empty version or message hides its view, while an empty title or button text leaves the layout's
 * own text in place. Both buttons pass the caller's param to the listener. Whether cancelBtnStr is
 * null decides if a cancel button exists and if confirm dismisses.
 */
package com.belrivo.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.wm_framework.R;
import com.belrivo.framework.utils.StringUtils;

/*
* 版本更新提示框
*
* */
public class UpdatePopDialog extends Dialog {

    /**
     * Kept from construction until onCreate, which fills the layout's views with them.
     */
    private String mTitle, mVersion, mMessage;
    private String mConfirmBtnStr, mCancelBtnStr;
    /**
     * Opaque value handed back untouched to whichever listener callback fires.
     */
    private Object mParam;
    /**
     * May be null; the buttons then only dismiss, or, in the forced case, confirm does nothing
     * visible.
     */
    private OnAlertDialogListener onAlertDialogListener;

    /**
     * Private, so outside code must go through alert, which applies the non-cancellable settings
     * before show.
     */
    private UpdatePopDialog(Context context,
                            String title,
                            String version,
                            String message,
                            Object param,
                            String confirmBtnStr,
                            String cancelBtnStr,
                            OnAlertDialogListener onAlertDialogListener) {
        super(context, R.style.AlertPopDialogStyle);

        this.mTitle = title;
        this.mVersion = version;
        this.mMessage = message;
        this.mParam = param;
        this.mConfirmBtnStr = confirmBtnStr;
        this.mCancelBtnStr = cancelBtnStr;
        this.onAlertDialogListener = onAlertDialogListener;
    }

    /**
     * A null cancelBtnStr makes a forced update: no cancel button, and neither back nor the confirm
     * button closes the dialog.
     */
    public static void alert(Context context,
                             String title,
                             String version,
                             String message,
                             Object param,
                             String confirmBtnStr,
                             String cancelBtnStr,
                             OnAlertDialogListener onAlertDialogListener) {
        UpdatePopDialog dialog = new UpdatePopDialog(context, title, version, message, param,
                confirmBtnStr, cancelBtnStr, onAlertDialogListener);
        // Touches outside and the back key never close the dialog, whatever cancelBtnStr is; only
        // the buttons can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the window's title bar so only the custom layout shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_layout);

        // Centres the window; the gravity is changed on the attributes and then written back so
        // the window uses it.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        TextView titleTv = findViewById(R.id.update_title);
        TextView versionTv = findViewById(R.id.update_version);
        TextView messageTv = findViewById(R.id.update_message);
        TextView okBtn = findViewById(R.id.update_btn_ok);
        TextView cancelBtn = findViewById(R.id.update_btn_cancel);

        // An empty or null title keeps whatever text the layout defines.
        if (!StringUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
        }

        if (!StringUtils.isEmpty(mVersion)) {
            versionTv.setVisibility(View.VISIBLE);
            versionTv.setText(mVersion);
        } else {
            versionTv.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mMessage)) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(mMessage);
        } else {
            messageTv.setVisibility(View.GONE);
        }

        // An empty confirm text likewise keeps the layout's own button label.
        if (!StringUtils.isEmpty(mConfirmBtnStr)) {
            okBtn.setText(mConfirmBtnStr);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAlertDialogListener != null) {
                    onAlertDialogListener.onConfirm(mParam);
                }
                // Any non-null cancel text closes the dialog after confirm. For example,
                // cancelBtnStr "" is non-null, so confirm closes the dialog and the cancel button
                // keeps the layout's default text. With null the dialog stays up after onConfirm,
                // so each further tap calls onConfirm again.
                if (mCancelBtnStr != null) {
                    dismiss();
                }
            }
        });

        // Null means a forced update: the cancel button is hidden and gets no click handler at
        // all.
        if (mCancelBtnStr == null) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(mCancelBtnStr)) {
                cancelBtn.setText(mCancelBtnStr);
            }
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAlertDialogListener != null) {
                        onAlertDialogListener.onCancel(mParam);
                    }
                    // Dismisses after onCancel, so the listener runs while the dialog is still
                    // showing.
                    dismiss();
                }
            });
        }
    }

    /**
     * Both callbacks receive the param given to alert() unchanged.
     */
    public static interface OnAlertDialogListener {

        void onConfirm(Object param);

        void onCancel(Object param);
    }
}
