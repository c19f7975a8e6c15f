/*
 * Response body for a login call: a token string with level, user, pay-mode, ad, message-summary,
 * card-summary and app-config data, plus a string map under params, all as public fields with no
 * logic.
 */
package com.belrivo.book.net.entity.response.user;

import com.belrivo.book.mvp.bean.AdSettings;
import com.belrivo.book.mvp.bean.LevelInfo;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.UserCardSummary;
import com.belrivo.book.mvp.bean.UserMessageSummary;
import com.belrivo.book.net.entity.AppConfig;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;
import java.util.Map;

public class LoginResponse extends BaseResponse {

    public class Body {
        /**
         * Plain String; nothing in this class checks it for null or emptiness.
         */
        public String token;
        public LevelInfo levelInfo;
        public UserInfo userInfo;
        public List<PayMode> paymodes;
        public Map<String,String> params;
        public AdSettings adSettings;
        public UserMessageSummary msginfo;
        public UserCardSummary cardinfo;
        public AppConfig appcfg;
    }

    public Body body;
}
