/*
 * Response holding one page of MsgInfo entries, with paging fields and a modify time.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.MsgInfo;

import java.util.List;

public class QueryMsgInfoResponse extends BaseResponse {
    public Body body;

    public class Body{

        public int max;//最大数

        public int pageNo;


        /**
         * Kept as a String; this class does not parse it into a date.
         */
        public String lastModifyTime;

        public List<MsgInfo> msgInfos;


    }
}
