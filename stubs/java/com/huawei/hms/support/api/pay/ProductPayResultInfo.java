// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.hms.support.api.pay;

/** The result of a paid order; this stand-in never gives one. */
public class ProductPayResultInfo {
}
