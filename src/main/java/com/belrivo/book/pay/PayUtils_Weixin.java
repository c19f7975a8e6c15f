/*
 * Launches a WeChat payment and relays its result to the listener. The constructor registers the
 * app with the SDK and registers a receiver for the WX_NOTIFY_RESULT_ACTION broadcast. pay builds
 * a PayReq from the payment data and sends it through the SDK. The errCode carried by the later
 * broadcast decides the outcome, with 0 meaning success. unRegisterReceiver should be called once
 * when the object is no longer needed.
 */
package com.belrivo.book.pay;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*******************************
 * 类 说 明:    微信支付
 *******************************/
public class PayUtils_Weixin {

    private Context mContext;
    private IWXAPI api;
    private OnPayResultListener mOnPayResultListener;
    private WXPayResultReceiver wxPayResultReceiver;

    public PayUtils_Weixin(Context context, OnPayResultListener onPayResultListener) {
        this.mContext = context;
        this.mOnPayResultListener = onPayResultListener;

        wxPayResultReceiver = new WXPayResultReceiver();
        wxPayResultReceiver.setPayResultListener(new WXPayResultReceiver.WXPayResultListener() {
            @Override
            public void onWXPayResult(Integer errCode) {
                // errCode is -1 when the broadcast carried no errCode extra, so that case is
                // reported as a failure.
                if (0 == errCode) {
                    mOnPayResultListener.onPaySuccess();
                } else {
                    mOnPayResultListener.onPayFailed(errCode, "");
                }
            }
        });
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WX_APP_ID");
        IntentFilter filter = new IntentFilter("WX_NOTIFY_RESULT_ACTION");
        // From Android 13 a runtime-registered receiver must declare whether it is exported. This
        // one is not, so only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(wxPayResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 only senders holding the app's signature permission reach it.
            mContext.registerReceiver(wxPayResultReceiver, filter, mContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * 微信支付
     */
    public void pay(WeixinPayData weixinPayData) {
        PayReq request = new PayReq();

        request.appId = weixinPayData.getAppid();
        request.partnerId = weixinPayData.getPartnerid();
        request.prepayId = weixinPayData.getPrepayid();
        // Fixed package value used for app payments; the other fields are copied from the payment
        // data unchanged.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weixinPayData.getNoncestr();
        request.timeStamp = weixinPayData.getTimestamp();
        request.sign = weixinPayData.getSign();

        api.sendReq(request);
    }

    public void unRegisterReceiver() {
        if (mContext != null && wxPayResultReceiver != null) {
            // Unregistering a receiver that is already unregistered throws
            // IllegalArgumentException, so this must run only once per instance.
            mContext.unregisterReceiver(wxPayResultReceiver);
        }
    }

}
