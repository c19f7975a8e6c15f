/*
 * Response body that lists DiscoveryPortlet entries under the field name porlets, beside the
 * inherited BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.DiscoveryPortlet;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryDiscoveryFolderPorletResponse extends BaseResponse {

    public class Body {
        public List<DiscoveryPortlet> porlets;
    }

    public Body body;
}
