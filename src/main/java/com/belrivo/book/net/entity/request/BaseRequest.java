/*
 * Base envelope for requests: each instance gets a fresh random seq and, at construction, captures
 * the channel code, the apk code and the user id from LoginUtil. createSign then hashes cmdType,
 * seq, channelCode, the body's JSON and a key into sign.
 */
package com.belrivo.book.net.entity.request;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.utils.EncryptUtil;
import com.belrivo.framework.utils.JsonUtils;
import com.belrivo.framework.utils.StringUtils;

import java.util.UUID;

public abstract class BaseRequest{

    public String cmdType;
    public String seq = UUID.randomUUID().toString();
    public String channelCode = BookApplication.getChannelCode();
    public String apkCode = BookApplication.getApkCode();
    public String sign;
    public Long userId = LoginUtil.getInstance().getUserLongId();

    @Override
    public String toString() {
        return "BaseRequest{" +
                "cmdType='" + cmdType + '\'' +
                ", seq='" + seq + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    public void createSign(Object body){
        String key = BookApplication.getInstance().getToken();
        // 未登录时使用默认签名密钥
        if (StringUtils.isEmpty(key)) {
            key = "YOUR_DEFAULT_SIGN_KEY";
        }
        createSign(body, key);
    }

    public void createSign(Object body, String key){
        // A null key leaves sign as it was.
        if (key == null) {
            return;
        }
        // Set cmdType before calling, because a null cmdType concatenates as the text "null".
        // apkCode and userId are not part of the hashed text.
        sign = EncryptUtil.md5(cmdType + seq
                + channelCode + JsonUtils.toJsonString(body) + key);
    }
}
