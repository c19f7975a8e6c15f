/*
 * Wraps an int result, a flow_seq string and a PayParam; what each result value means is left to
 * callers, and params stays null until set.
 */
package com.belrivo.book.mvp.bean;

public class PayResult {
    PayParam params;
    int result;
    String flow_seq;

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

    public PayParam getParams()
    {
        return params;
    }

    public void setParams(PayParam params)
    {
        this.params = params;
    }
}
