/*
 * Response body that lists uploaded pictures, each an ImageFileInfo holding an id and a url
 * string.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class UploadImageFileResponse extends BaseResponse {

    public class ImageFileInfo {
        /**
         * Boxed Long, so id can hold null where a primitive long could not.
         */
        public Long id;
        public String url;

    }

    public class Body {
        public List<ImageFileInfo> pictures;
    }

    public Body body;

}
