/*
 * Response whose body carries one page of auto-pay book entries, together with the total and max
 * counts.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.AutoPayBookInfo;

import java.util.List;

public class AutoPayListResponse extends  BaseResponse{

    public Body body;

    public class Body{

        public int total;
        public int max;
        public List<AutoPayBookInfo> autoPayList;
    }
}
