/*
 * Response whose Body class declares no fields, so only the BaseResponse fields carry data.
 */
package com.galsanex.main.mvp.bean.list;

public class UploadReadEventResponse extends BaseResponse {
    public Body body;

    public class Body {
    }
}
