/*
 * Starts a Huawei in-app product payment through HMSAgent and turns the callback into a listener
 * result. Only a zero return code with a result object whose signature passes checkSign counts as
 * success. A failed check is reported with the message 签名失败. Every other code goes straight to
 * onPayFailed with an empty message.
 */
package com.belrivo.book.pay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.ProductPayHandler;
import com.huawei.hms.support.api.entity.pay.ProductPayRequest;
import com.huawei.hms.support.api.pay.ProductPayResultInfo;

public class PayUtils_Huawei {

    private static final String TAG = "PayUtils_Huawei";

    private Context mContext;
    private OnPayResultListener mOnPayResultListener;

    public PayUtils_Huawei(Context context, OnPayResultListener onPayResultListener) {
        this.mContext = context;
        this.mOnPayResultListener = onPayResultListener;
    }

    public void pay(ProductPayRequest productPayRequest) {
        HMSAgent.Pay.productPay(productPayRequest, new ProductPayHandler() {

            @Override
            public void onResult(int rtnCode, ProductPayResultInfo productPayResultInfo) {
                // A zero code with a null result object falls to the final else and is reported as
                // a failure with code 0.
                if (rtnCode == 0 && productPayResultInfo != null) {
                    // 用平台公钥校验返回结果的签名，确认支付的真实性
                    boolean rst = PaySignUtil.checkSign(productPayResultInfo,
                            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAx+zDHIUqiy90w70LFrUcTv/CGHgn/WYLyrCnbaDH3jPBtW1mIJkd9NeILCWP9WYjMtOO9+qrV2YJ80znUGXLMugagLNhn/M1JDVKve5coI6aSelM69FMzlVRvSrGA61KijcgpEKOCYpcf9lhxvOTXjD9jB8TCV9iQbvybRK4tw3czgALi6Wtcyci5vGmTCAjl/HpetmufRM1+hTPxhGY6SgqZrZLCFuGEVq58vi7QM5EpSFz37tEyvFgCQTgkJVYZI/Lqn9s7DHJuR7hoB8Uc1kk5hxO6Yj9k6rq7cTlE3taFBDthpscS0xo/neFhvFhmCVsywpmxrkKdeCvGBH3YwIDAQAB");
                    Log.d(TAG, "PMS pay: onResult: pay success and checksign=" + rst + "\n");
                    if (rst) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        mOnPayResultListener.onPaySuccess();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        // rtnCode is always 0 here, because this branch is reached only after the
                        // zero check.
                        mOnPayResultListener.onPayFailed(rtnCode, "签名失败");
                    }
                } else if (rtnCode == -1005 || rtnCode == 30002 || rtnCode == 30005) {

                    // These three codes are only logged differently; the listener receives them
                    // through onPayFailed like any other failure.
                    Log.d(TAG, "PMS pay: onResult: need wait for result, rstcode=" + rtnCode + "\n");
                    mOnPayResultListener.onPayFailed(rtnCode, "");

                } else {
                    Log.d(TAG, "PMS pay: onResult: pay fail=" + rtnCode + "\n");
                    mOnPayResultListener.onPayFailed(rtnCode, "");

                }
            }
        });
    }
}
