/*
 * Response whose body holds the hot search words as a list of HotSearchInfo.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.HotSearchInfo;

import java.util.List;

public class HotSearchListResponse extends BaseResponse {

    public Body body;

    public class Body{

        public List<HotSearchInfo> hotWords;
    }
}
