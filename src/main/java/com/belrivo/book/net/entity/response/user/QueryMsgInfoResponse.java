/*
 * Paged response body of MsgInfo entries with pageNo and max, plus lastModifyTime kept as a String
 * rather than a parsed time.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.MsgInfo;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryMsgInfoResponse extends BaseResponse {

    public class Body {
        public String lastModifyTime;
        public int pageNo;
        public int max;
        public List<MsgInfo> msgInfos;
    }

    public Body body;

}
