/*
 * Base for all request objects: it holds the shared header fields and computes sign as an MD5 of
 * cmdType, seq and channelCode, then the JSON form of a body, then a token. Set the headers and
 * fill the body before calling createSign, because sign is not recomputed when they change later.
 */
package com.galsanex.main.net.entity.request;

import com.galsanex.main.net.util.EncryptUtil;
import com.galsanex.main.util.JsonUtils;
import com.galsanex.main.util.LoginUtil.LoginUtil;
import com.galsanex.main.util.StringUtils;

public abstract class BaseRequest {
    public String cmdType;//请求名称
    public String seq;//请求序号
    public String channelCode;//请求通道
    public String sign;//签名

    @Override
    public String toString() {
        return "BaseRequest{" +
                "cmdType='" + cmdType + '\'' +
                ", seq='" + seq + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    /**
     * 默认的token
     */
    public static final String DEFAULT_SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * token+当前request生产MD5加密字符串
     */
    public void createSign(Object body) {
        String t = LoginUtil.getInstance().getToken();
        // An empty login token is replaced by DEFAULT_SIGN_SECRET before hashing.
        if (StringUtils.isEmpty(t)) t = DEFAULT_SIGN_SECRET;
        this.sign = EncryptUtil.md5(cmdType + seq + channelCode + JsonUtils.toJsonString(body) + t);
    }

    /**
     * 拿外部token+当前request生产MD5加密字符串
     */
    public void createSign(Object body, String token) {
        // A null token leaves sign unchanged, while an empty token is used as it is.
        if (token != null) {
            this.sign = EncryptUtil.md5(cmdType + seq + channelCode + JsonUtils.toJsonString(body) + token);
        }
    }
}
