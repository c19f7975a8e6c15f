/*
 * Response body that holds a list of BookTag entries under tags, beside the inherited BaseResponse
 * fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.BookTag;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryBookTagDictionaryListResponse extends BaseResponse {

    public class Body {
        public List<BookTag> tags;

    }

    public Body body;
}
