/*
 * Response body of UserCommentLog replies with an int totalCount, laid out like the action-log
 * replies response.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryFolderCommentRepliesResponse extends BaseResponse {

    public class Body {
        public int totalCount;
        public List<UserCommentLog> comments;
    }

    public Body body;
}
