/*
 * Request message tagged with command type UploadImageFileRequest, carrying file names and an
 * expiry time in its body.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

import java.util.List;

/**
 * 上传图文文件
 */
public class UploadImageFileRequest extends BaseRequest {

	public class Body {
		public List<String> fileNames;
		public Long expiredTime;

	}

	public Body body;

	public UploadImageFileRequest() {
		cmdType = "UploadImageFileRequest";
	}

	@Override
	public String toString() {
		// Appends the base request's own string after the body.
		return UploadImageFileRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
	}
}
