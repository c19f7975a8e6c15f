/*
 * Request carrying ShelfBook and ShelfFolder lists plus a timestamp and an int action, tagged with
 * command type UploadBookShelvesRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.entity.request.BaseRequest;

import java.util.List;

public class UploadBookShelvesRequest extends BaseRequest {
    public class Body {
        /**
         * The timestamp and both lists start null, while action, an int, starts at 0.
         */
        public Long timestamp;
        public List<ShelfBook> books;
        public List<ShelfFolder> dirs;
        public int action;
    }
    public Body body;

    public UploadBookShelvesRequest() {
        cmdType = "UploadBookShelvesRequest";
    }

    @Override
    public String toString() {
        return UploadBookShelvesRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
