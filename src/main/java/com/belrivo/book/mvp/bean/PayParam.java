/*
 * Holds payment parameters for three channels side by side: the aliPayData string, a WeixinPayData
 * object and a Huawei HMS ProductPayRequest. Nothing here picks a channel or checks that one is
 * set, so each getter may return null.
 */
package com.belrivo.book.mvp.bean;

import com.huawei.hms.support.api.entity.pay.ProductPayRequest;
import com.belrivo.book.pay.WeixinPayData;

public class PayParam
{
    String aliPayData;

    public String getAliPayData()
    {
        return aliPayData;
    }

    public void setAliPayData(String aliPayData)
    {
        this.aliPayData = aliPayData;
    }

    WeixinPayData weixinPayData;

    public WeixinPayData getWeixinPayData()
    {
        return weixinPayData;
    }

    public void setWeixinPayData(WeixinPayData weixinPayData)
    {
        this.weixinPayData = weixinPayData;
    }

    ProductPayRequest huaweiPayData;

    public ProductPayRequest getHuaweiPayData()
    {
        return huaweiPayData;
    }

    public void setHuaweiPayData(ProductPayRequest huaweiPayData)
    {
        this.huaweiPayData = huaweiPayData;
    }
}
