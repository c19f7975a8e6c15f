/*
 * Shows a centered dialog after a recharge with two choices. "Login" opens the login screen and
 * then closes the dialog. "Skip" only closes it.
 */
package com.belrivo.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrivo.book.base.UiKitUtil;
import com.galsanex.main.R;

public class RechargeResultDialog extends Dialog {
    private Context mContext;

    public RechargeResultDialog(Context context) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recharge_result_layout);
        TextView login_tv = (TextView) findViewById(R.id.recharge_to_login);
        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login screen is started from the dialog's context before dismissing, so the
                // dialog is never left on top of the new screen.
                UiKitUtil.startLoginActivity(mContext, 0);
                RechargeResultDialog.this.dismiss();
            }
        });
        TextView skip_tv = (TextView) findViewById(R.id.recharge_skip_login);
        skip_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeResultDialog.this.dismiss();
            }
        });
        initLayoutParams();
    }




    private void initLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }


}
