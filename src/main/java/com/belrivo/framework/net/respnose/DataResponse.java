package com.belrivo.framework.net.respnose;

/**
 * The reply of the book server: {seq, code, errMsg, body}. code "0" is success.
 */
public class DataResponse<T> {

    public String seq;
    public String code;
    public String errMsg;
    public T body;
}
