/*
 * Text-entry dialog that is configured through chained setters and then shown. onCreate reads
 * those values once to pick a single- or multi-line layout and to fill the title, label, hint,
 * default text and button labels. Confirm passes the entered text to EditCompleteListener only
 * when it is non-empty and closes the dialog either way; cancel just closes it.
 */
package com.belrivo.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wm_framework.R;
import com.belrivo.framework.utils.StringUtils;

public class DialogEditText extends Dialog {

    private String mTitle, mEditHint,mLabel;
    private String mOkBtn, mCancelBtn;
    private String mDefaultVal;
    EditText et_value;
    /**
     * Chooses the layout in onCreate; only the single-line layout gets the clear icon.
     */
    boolean mMultiLines = false;

    public interface EditCompleteListener {
        void callback(String value);
    }

    private EditCompleteListener listener;
    private Context mContext;

    /**
     * The listener may be null, in which case confirm only closes the dialog.
     */
    public DialogEditText(Context context, boolean multily, EditCompleteListener listener) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
        this.listener = listener;
        this.mMultiLines = multily;
    }

    /**
     * The setters only store values; onCreate applies them when the dialog is first shown, so
     * calls made after that do not reach the views.
     */
    public DialogEditText setTitle(String title) {
        this.mTitle = title;
        return this;
    }


    public DialogEditText setHint(String hint) {
        this.mEditHint = hint;
        return this;
    }

    public DialogEditText setLabel(String label){
        this.mLabel=label;
        return this;
    }

    public DialogEditText setOkBtn(String label) {
        this.mOkBtn = label;
        return this;
    }

    public DialogEditText setCancelBtn(String label) {
        this.mCancelBtn = label;
        return this;
    }

    public DialogEditText setDefaultVal(String defaultVal) {
        this.mDefaultVal = defaultVal;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (mMultiLines) {
            setContentView(R.layout.dialog_edit_multi_layout);
        } else {
            setContentView(R.layout.dialog_edit_layout);

            ImageView iv_clear = findViewById(R.id.iv_clear);
            iv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // et_value is assigned later in onCreate, so this checks it before use; by the
                    // time a tap arrives it is set.
                    if (et_value != null) {
                        et_value.setText("");
                    }
                }
            });
        }

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_label = findViewById(R.id.tv_label);

        TextView tv_ok = findViewById(R.id.alert_btn_ok);
        et_value = findViewById(R.id.et_value);
        TextView tv_cancel = findViewById(R.id.alert_btn_cancel);

        // An empty title keeps the layout's default text rather than hiding the view, unlike the
        // label below.
        if (!StringUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }

        if (!StringUtils.isEmpty(mLabel)) {
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText(mLabel);
        }else {
            tv_label.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mOkBtn)) {
            tv_ok.setText(mOkBtn);
        }

        if (!StringUtils.isEmpty(mCancelBtn)) {
            tv_cancel.setText(mCancelBtn);
        }
        // A default value and a hint can both be given; the hint appears only once the field is
        // cleared.
        if (!StringUtils.isEmpty(mDefaultVal)) {
            et_value.setText(mDefaultVal);
        }
        if (!StringUtils.isEmpty(mEditHint)) {
            et_value.setHint(mEditHint);
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String val = et_value.getText().toString();
                // Nothing is reported for empty input, but the dialog still closes, so the caller
                // sees the same thing as a cancel.
                if (!StringUtils.isEmpty(val)) {

                    mEditHint = val;

                    if (listener != null) {
                        listener.callback(val);
                    }
                }

                dismiss();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initLayoutParams();
    }


    /**
     * Centres the window at full opacity.
     */
    private void initLayoutParams() {

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;

        getWindow().setAttributes(lp);
    }

}
