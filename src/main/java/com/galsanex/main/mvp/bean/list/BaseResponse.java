/*
 * Abstract base of the server responses, holding a seq string, an int code and an errMsg string,
 * all three of which toString prints.
 */
package com.galsanex.main.mvp.bean.list;

/*服务器返回的基类*/
public abstract class BaseResponse {
    /*序列号*/
    public String seq;

    /*返回码*/
    public int code;

    /*错误说明*/
    public String errMsg;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "seq='" + seq + '\'' +
                ", code=" + code +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
