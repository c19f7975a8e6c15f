/*
 * Response whose body wraps a single Book object.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.Book;

public class QueryBookResponse extends BaseResponse {

    public Body        body;

    public class Body{

        public Book book;
    }
}
