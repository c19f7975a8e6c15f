/*
 * Runs an Alipay payment for an order string. pay starts a worker thread that calls the SDK's
 * blocking payV2, then posts the result map to a handler. The handler runs on the looper of the
 * thread that built this object, shows a toast and calls the listener. Status 9000 means success.
 * Any other status becomes onPayFailed with code 1 and the status as the message.
 */
package com.belrivo.book.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/*******************************
 * 类 说 明:    支付宝支付
 *******************************/
public class PayUtils_Alipay {

    private static final int ALIPAY_PAY_FLAG = 1;
    private static final int ALIPAY_AUTH_FLAG = 2;

    /**
     * Must be an Activity, because the worker thread casts it to one to create the PayTask.
     */
    private Context mContext;
    private OnPayResultListener mOnPayResultListener;

    public PayUtils_Alipay(Context context, OnPayResultListener onPayResultListener) {
        this.mContext = context;
        this.mOnPayResultListener = onPayResultListener;
    }

    public void pay(String alipayData) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                // Blocks until the payment flow ends, which is why it runs off the main thread.
                // The true argument asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(alipayData, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = ALIPAY_PAY_FLAG;
                msg.obj = result;
                mAlipayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付异步返回
     */
    @SuppressLint("HandlerLeak")
    private Handler mAlipayHandler = new Handler() {
        // The no-argument Handler binds to the looper of the constructing thread. This object must
        // therefore be created on a thread with a Looper, normally the main thread, where the
        // toasts and listener calls then run.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        mOnPayResultListener.onPaySuccess();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        mOnPayResultListener.onPayFailed(1, resultStatus);
                    }
                    break;
                }
                // An auth result counts as success only when the status is 9000 and the result
                // code is 200. Success only shows a toast, while failure also calls onPayFailed
                // with code 1.
                case ALIPAY_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                        mOnPayResultListener.onPayFailed(1, resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
}
