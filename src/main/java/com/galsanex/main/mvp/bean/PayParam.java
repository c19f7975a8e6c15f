/*
 * Holds payment channel data: an aliPayData string and a WeixinPayData object, each with a plain
 * getter and setter.
 */
package com.galsanex.main.mvp.bean;

public class PayParam {
    String aliPayData;
    WeixinPayData weixinPayData;

    public String getAliPayData() {
        return aliPayData;
    }

    public void setAliPayData(String aliPayData) {
        this.aliPayData = aliPayData;
    }

    public WeixinPayData getWeixinPayData() {
        return weixinPayData;
    }

    public void setWeixinPayData(WeixinPayData weixinPayData) {
        this.weixinPayData = weixinPayData;
    }
}
