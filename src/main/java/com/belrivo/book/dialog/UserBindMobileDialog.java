/*
 * Shows a modal dialog that binds a mobile number to the user through a verification code. Two
 * text watchers keep the bind button enabled only while the inputs have the right lengths. The
 * code button asks for a code and then starts a 30-second countdown that keeps it disabled. A
 * successful bind shows a toast, reports the number through OnBindCallBack and closes the dialog.
 * Back and outside taps are ignored, so the dialog closes only through the close button or a
 * successful bind. dismiss always stops the countdown and restores the code button.
 */
package com.belrivo.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.user.UserInfoResponse;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.galsanex.main.R;

public class UserBindMobileDialog extends Dialog {

    private Context mContext;

    OnBindCallBack onBindCallBack;

    public UserBindMobileDialog(Context context, OnBindCallBack listener) {
        super(context, R.style.AlertPopDialogStyle);
        this.mContext = context;
        this.onBindCallBack = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_bind_mobile);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);

        // The dialog must be closed explicitly with close_btn or by a successful bind.
        setCanceledOnTouchOutside(false);// 外部点击取消
        setCancelable(false);//按返回键取消

        // Despite its name, this binds the views and wires all the listeners; the window
        // attributes were already set just above.
        initLayoutParams();
    }

    ImageView close_btn;
    Button code_btn;
    Button login_btn;
    EditText code_edit;
    EditText phone_edit;

    private void initLayoutParams() {
        close_btn = findViewById(R.id.close_btn);
        code_btn = findViewById(R.id.code_btn);
        login_btn = findViewById(R.id.login_btn);
        phone_edit = findViewById(R.id.phone_edit);
        code_edit = findViewById(R.id.code_edit);
        login_btn.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both fields share this watcher, so an edit to either field re-checks both. For
            // example, a 10-character phone or a 3-character code keeps the bind button disabled.
            @Override
            public void afterTextChanged(Editable s) {
                String phone = phone_edit.getText().toString();
                String code = code_edit.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    login_btn.setEnabled(false);
                    return;
                }
                if (phone.length() == 11 && code.length() >= 4) {
                    login_btn.setEnabled(true);
                } else {
                    login_btn.setEnabled(false);
                }
            }
        };
        phone_edit.addTextChangedListener(textWatcher);
        code_edit.addTextChangedListener(textWatcher);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phone_edit.getText().toString();
                // Only an 11-character phone number triggers a code request. Anything else is
                // ignored without a message.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) return;
                getCodeData(phone);
            }
        });
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phone_edit.getText().toString();
                String code = code_edit.getText().toString();
                // Only emptiness is checked here, because the watcher has already kept the button
                // disabled until the lengths are valid.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setLogintype("mobile");
                userInfo.setMobile(phone);
                // The verification code travels in the password field of a UserInfo whose login
                // type is "mobile".
                userInfo.setPasswd(code);
                bindUserMobile(userInfo);
            }
        });
    }

    public void getCodeData(String phone) {
        ApiMangerClient.queryCode(phone)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError e) {
                        ToastUtils.show(mContext, R.string.bind_mobile_error);
                        // Resets the code button to its enabled state with the default text,
                        // without starting the countdown.
                        timer.onFinish();
                    }

                    @Override
                    public void onNext(DataResponse<Void> s) {
                        // The button stays disabled until the countdown's onFinish re-enables it,
                        // which blocks repeat requests for 30 seconds.
                        code_btn.setEnabled(false);
                        timer.start();
                    }
                });
    }

    private void bindUserMobile(UserInfo userInfo) {
        ApiMangerClient.BindUserInfoRequest(userInfo)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<UserInfoResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        ToastUtils.show(mContext, R.string.bind_mobile_error);
                    }

                    @Override
                    public void onNext(DataResponse<UserInfoResponse.Body> userInfoBodyResponse) {
                        ToastUtils.show(mContext, R.string.bind_success);

                        if (onBindCallBack != null) {
                            // Reports the number from the request that was sent, not anything read
                            // from the response body.
                            onBindCallBack.onBind(userInfo.getMobile());
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Counts down 30 seconds in one-second ticks. Integer division shows whole seconds, so a tick
     * with 29998 ms left reads 29. The null checks cover calls made before onCreate has bound
     * code_btn.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long l) {
            if (code_btn != null) {
                code_btn.setText((l / 1000) + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (code_btn != null) {
                code_btn.setEnabled(true);
                code_btn.setText("获取验证码");
            }
        }
    };

    @Override
    public void dismiss() {
        // CountDownTimer.cancel does not call onFinish, so onFinish is called by hand first to
        // re-enable the code button and reset its text.
        timer.onFinish();
        timer.cancel();
        super.dismiss();
    }

    public interface OnBindCallBack {
        void onBind(String result);
    }
}
