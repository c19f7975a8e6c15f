/*
 * Response body with a list of ShelfFolder entries under folders, next to the inherited
 * BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryDiscoveryFolderListResponse extends BaseResponse {

    public class Body {
        public List<ShelfFolder> folders;
    }

    public Body body;
}
