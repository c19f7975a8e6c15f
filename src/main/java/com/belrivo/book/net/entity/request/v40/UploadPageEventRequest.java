/*
 * Request message tagged with command type UploadPageEventRequest whose body holds a single page
 * event.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.UUEvent;
import com.belrivo.book.net.entity.request.BaseRequest;

/**
 * 上传页面事件信息
 */
public class UploadPageEventRequest extends BaseRequest {

	public class Body {
		public UUEvent event;
	}

	public Body body;

	public UploadPageEventRequest() {
		// Setting cmdType here tags each new instance with its command.
		cmdType = "UploadPageEventRequest";
	}

	@Override
	public String toString() {
		return UploadPageEventRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
	}
}
