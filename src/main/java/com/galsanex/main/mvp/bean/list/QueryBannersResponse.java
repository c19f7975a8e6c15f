/*
 * Response whose body holds a list of Banner objects next to the shared seq, code and errMsg
 * fields.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.Banner;

import java.util.List;

public class QueryBannersResponse extends BaseResponse {

/*body*/
    public Body body;

    public class Body {
        /*banners*/
        public List<Banner> banners;
    }
}
