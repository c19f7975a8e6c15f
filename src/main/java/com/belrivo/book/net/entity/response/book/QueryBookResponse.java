/*
 * Response whose body wraps a single Book, with status fields from BaseResponse.
 */
package com.belrivo.book.net.entity.response.book;

import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.net.entity.response.BaseResponse;

public class QueryBookResponse extends BaseResponse {

    public class Body {
        public Book book;
    }

    public Body body;
}
