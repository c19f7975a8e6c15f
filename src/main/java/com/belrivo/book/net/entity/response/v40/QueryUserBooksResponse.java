/*
 * Response body with a list of ShelfBook entries under books, beside the inherited BaseResponse
 * fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryUserBooksResponse extends BaseResponse {

    public class Body {
        public List<ShelfBook> books;
    }

    public Body body;
}
