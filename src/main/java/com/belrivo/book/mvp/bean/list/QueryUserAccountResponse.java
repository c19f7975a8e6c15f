/*
 * Response for the user account: account info, a message summary, extra items and a VIP expiry
 * string.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.AccountInfo;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.bean.UserMessageSummary;

import java.util.List;

public class QueryUserAccountResponse extends BaseResponse {

    public Body body;

    public class Body{

        public String vipexpired;

        /**
         * Extra entries reuse the Banner type.
         */
        public List<Banner> extItems;

        public UserMessageSummary msginfo;

        public AccountInfo accountInfo;
    }
}
