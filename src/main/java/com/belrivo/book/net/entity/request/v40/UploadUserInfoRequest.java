/*
 * Request tagged UploadUserInfoRequest; its body wraps one UserInfo.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 上传用户信息
 */
public class UploadUserInfoRequest extends BaseRequest {

	public class Body {
		public UserInfo userInfo;
	}

	public Body body;

	public UploadUserInfoRequest() {
		cmdType = "UploadUserInfoRequest";
	}

	@Override
	public String toString() {
		// Body lacks its own toString, so it prints as an object identity string, or null when
		// unset.
		return UploadUserInfoRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
	}
}
