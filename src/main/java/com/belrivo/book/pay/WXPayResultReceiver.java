/*
 * Broadcast receiver that forwards the errCode extra of a WX_NOTIFY_RESULT_ACTION intent to a
 * single registered listener.
 */
package com.belrivo.book.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WXPayResultReceiver extends BroadcastReceiver {

    public interface WXPayResultListener {
        void onWXPayResult(Integer errCode);
    }

    private WXPayResultListener mWXPayResultListener = null;

    public void setPayResultListener(WXPayResultListener listener) {
        this.mWXPayResultListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("WX_NOTIFY_RESULT_ACTION".equals(intent.getAction()) && mWXPayResultListener != null && intent.getExtras() != null) {
            // Defaults to -1 when the extra is absent. Broadcasts with another action, with no
            // extras, or arriving before a listener is set are dropped.
            Integer errCode = intent.getExtras().getInt("errCode", -1);
            mWXPayResultListener.onWXPayResult(errCode);
        }
    }

}
