package com.belrivo.framework.net.exception;

import android.text.TextUtils;

/**
 * An error of a server call. It has a type (one of the constants below) and, for errors the
 * server answered, the reply's code.
 */
public class NetError extends Exception {

    public static final int ParseError = 0;       // the reply could not be read
    public static final int NoConnectError = 1;   // no network or the host is unreachable
    public static final int AuthError = 2;        // not signed in
    public static final int NoDataError = 3;      // the reply has no data
    public static final int BusinessError = 4;    // the server answered with an error code
    public static final int OtherError = 5;       // anything else
    public static final int TimeoutError = 6;     // the server did not answer in time

    private String code;
    private int type = OtherError;

    public NetError(String message, int type) {
        super(message);
        this.type = type;
    }

    public NetError(String message, int type, String code) {
        super(message);
        this.type = type;
        this.code = code;
    }

    /**
     * An error the server answered with this code and message.
     */
    public NetError(String code, String message) {
        super(message);
        this.code = code;
        this.type = BusinessError;
    }

    public NetError(Throwable cause, int type) {
        super(cause);
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    /**
     * A message for the user: the server's message for a business error, else one that tells the
     * kind of error.
     */
    public String getApiErrorMessage() {
        if (type == BusinessError && !TextUtils.isEmpty(getMessage())) {
            return getMessage();
        }
        switch (type) {
            case ParseError:
                return "数据解析错误";
            case NoConnectError:
                return "网络连接失败，请检查网络";
            case AuthError:
                return "请先登录";
            case NoDataError:
                return "暂无数据";
            case TimeoutError:
                return "网络连接超时，请稍后重试";
            default:
                return "请求失败，请稍后重试";
        }
    }
}
