/*
 * Response body that lists DiscoveryPortlet entries under porlets, shaped the same as the
 * discovery folder portlet response.
 */
package com.belrivo.book.net.entity.response.v40;

import com.belrivo.book.mvp.bean.DiscoveryPortlet;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryDiscoveryUserPorletResponse extends BaseResponse {

    public class Body {
        public List<DiscoveryPortlet> porlets;
    }

    public Body body;
}
