// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.hms.support.api.entity.pay;

/** The order the book server signs for a Huawei payment; this stand-in never pays it. */
public class ProductPayRequest {
}
