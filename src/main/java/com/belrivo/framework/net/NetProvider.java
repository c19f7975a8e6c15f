package com.belrivo.framework.net;

import com.belrivo.framework.net.exception.NetError;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's settings for the HTTP client that XApi builds, and its common error handling.
 */
public interface NetProvider {

    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    RequestHandler configHandler();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    long configWriteTimeoutMills();

    boolean configLogEnable();

    /**
     * @return true when the error is handled here and the subscriber's onFailure is to be skipped
     */
    boolean handleError(NetError error);
}
