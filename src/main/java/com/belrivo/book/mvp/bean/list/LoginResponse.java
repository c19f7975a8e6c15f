/*
 * Login reply whose one body bundles the user record, a token, account summaries, pay modes, extra
 * parameters and app and ad configuration.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.AdSettings;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.UserCardSummary;
import com.belrivo.book.mvp.bean.UserMessageSummary;
import com.belrivo.book.net.entity.AppConfig;
import com.belrivo.book.net.entity.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * login回执的json对象
 */
public class LoginResponse extends BaseResponse {


    public Body body;

    /**
     * Body is an inner class rather than a static one, so creating it with new needs an enclosing
     * LoginResponse instance.
     */
    public class Body {

        public UserInfo userInfo;

        public String token;

        public UserCardSummary cardinfo;

        public UserMessageSummary msginfo;

        public List<PayMode> paymodes;

        /**
         * Free-form string key/value pairs; this class fixes no keys.
         */
        public Map<String, String> params;

        public AppConfig appcfg;

        public AdSettings adSettings;


    }

}
