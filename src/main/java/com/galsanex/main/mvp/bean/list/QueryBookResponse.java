/*
 * Response whose body carries a single Book object with the book's details.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.Book;

/**
 * 获取书籍信息
 */
public class QueryBookResponse extends BaseResponse {
    public Body body;

    public class Body {
        public Book book;
    }
}
