/*
 * Result of a payment: a flow_seq string, an int result and the PayParam data sent back for the
 * payment channel, each behind a getter and setter.
 */
package com.galsanex.main.mvp.bean;

public class PayResult {
    String flow_seq;
    int result;
    /* 支付通道回调信息 */
    PayParam params;

    public String getFlow_seq() {
        return flow_seq;
    }

    public void setFlow_seq(String flow_seq) {
        this.flow_seq = flow_seq;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public PayParam getParams() {
        return params;
    }

    public void setParams(PayParam params) {
        this.params = params;
    }
}
