/*
 * Response body for a user account query: account info, banners under extItems, a message summary
 * and level info, beside the BaseResponse fields.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.AccountInfo;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.bean.LevelInfo;
import com.belrivo.book.mvp.bean.UserMessageSummary;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryUserAccountResponse extends BaseResponse {

    public class Body {
        /**
         * Kept as a raw String; nothing here parses or checks it.
         */
        public String vipexpired;
        public AccountInfo accountInfo;
        public List<Banner> extItems;
        public UserMessageSummary msginfo;
        public LevelInfo levelInfo;
    }

    public Body body;

}
