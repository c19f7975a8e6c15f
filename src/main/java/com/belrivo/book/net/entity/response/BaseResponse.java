/*
 * Abstract base that the response classes extend, holding the shared sequence id, return code and
 * error message.
 */
package com.belrivo.book.net.entity.response;

public abstract class BaseResponse {
	/** 打包编号，用来唯一标示此次请求 */
	public String  seq;
	/** 返回码 */
	public int     code;
	public String  errMsg;

	@Override
	public String toString() {
		return "BaseResponse{" +
				"seq='" + seq + '\'' +
				", code=" + code +
				", errMsg='" + errMsg + '\'' +
				'}';
	}
}
