/*
 * Abstract base that gives each response class extending it the seq, code and errMsg status
 * fields.
 */
package com.belrivo.book.mvp.bean.list;

public abstract class BaseResponse {

    public String seq;
    public int code;
    public String errMsg;

    /**
     * Prints only the status fields, so subclass bodies never appear in the output.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "seq='" + seq + '\'' +
                ", code=" + code +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
