/*
 * Result of changing an auto-pay setting, read through the inherited code and errMsg.
 */
package com.belrivo.book.mvp.bean.list;

public class AutoPaySetResponse extends BaseResponse {

    //这个没有具体的body返回
    public Body body;

    public class Body{
    }
}
