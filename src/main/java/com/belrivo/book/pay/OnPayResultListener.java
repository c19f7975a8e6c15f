/*
 * Receives each payment helper's outcome: success, or failure with a code and message.
 */
package com.belrivo.book.pay;

public interface OnPayResultListener {

    void onPaySuccess();

    void onPayFailed(Integer code, String msg);
}
