/*
 * Response body of UserCommentLog comments with an int totalCount, matching the layout of the
 * folder replies response.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryFolderCommentsResponse extends BaseResponse {

    public class Body {
        public int totalCount;
        public List<UserCommentLog> comments;
    }

    public Body body;
}
