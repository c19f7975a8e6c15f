/*
 * Response whose body declares no fields, so only the inherited BaseResponse members carry data.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.net.entity.response.BaseResponse;

public class AutoPaySetResponse extends BaseResponse {

    public class Body {

    }
    public Body body;

}
