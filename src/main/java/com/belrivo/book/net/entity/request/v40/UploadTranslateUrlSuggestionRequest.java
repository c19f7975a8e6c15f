/*
 * Request message tagged with command type UploadTranslateUrlSuggestionRequest; its body carries
 * one target URL string.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 上传转换地址建议
 */
public class UploadTranslateUrlSuggestionRequest extends BaseRequest {

	public class Body {
		public String targetUrl;
	}

	public Body body;

	public UploadTranslateUrlSuggestionRequest() {
		cmdType = "UploadTranslateUrlSuggestionRequest";
	}

	@Override
	public String toString() {
		// Output is the class name, the body, then the inherited BaseRequest string.
		return UploadTranslateUrlSuggestionRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
	}
}
