/*
 * Response body with the same layout as the replies response: a totalCount int and a list of
 * UserCommentLog comments.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryActionLogCommentsResponse extends BaseResponse {

    public class Body {
        public int totalCount;
        public List<UserCommentLog> comments;
    }

    public Body body;
}
