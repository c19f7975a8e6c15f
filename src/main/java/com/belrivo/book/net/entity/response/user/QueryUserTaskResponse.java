/*
 * Response body that lists tasks, each typed as a NavigatorItem, alongside the inherited
 * BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.NavigatorItem;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryUserTaskResponse extends BaseResponse {

    public class Body {
        public List<NavigatorItem> tasks;

    }

    public Body body;

}
