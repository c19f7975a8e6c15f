/*
 * Response whose body wraps a single AccountInfo holding balance, coins and tickets.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.AccountInfo;

/**
 * 獲取用戶賬戶信息
 */
public class QueryUserAccountResponse extends BaseResponse {
    public Body body;

    public class Body {
        public AccountInfo accountInfo;
    }
}
