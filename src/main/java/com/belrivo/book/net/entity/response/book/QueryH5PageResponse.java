/*
 * Response whose body holds a single H5 page address string.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.net.entity.response.BaseResponse;

public class QueryH5PageResponse extends BaseResponse {

    public class Body {
        /** H5地址 */
        public String url;
    }

    public Body body;
}
