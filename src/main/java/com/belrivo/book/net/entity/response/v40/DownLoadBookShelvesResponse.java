/*
 * Response body that carries shelf contents as two separate lists, folders under dirs and books
 * under books, with no link between them here.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class DownLoadBookShelvesResponse extends BaseResponse {

    public class Body {
        public List<ShelfFolder> dirs;
        public List<ShelfBook> books;
    }

    public Body body;

}
