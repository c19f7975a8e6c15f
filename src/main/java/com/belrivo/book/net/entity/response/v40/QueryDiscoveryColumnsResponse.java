/*
 * Response body that lists columns, each typed as a TabFragment, alongside the inherited
 * BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryDiscoveryColumnsResponse extends BaseResponse {

    public class Body {
        public List<TabFragment> columns;
    }

    public Body body;
}
