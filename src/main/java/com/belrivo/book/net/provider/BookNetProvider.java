/*
 * Supplies the book module's network setup: fixed 20-second connect, read and write timeouts, one
 * interceptor, and no cookie jar, request handler, logging or extra HTTPS setup. The constructor
 * fills a shared header map. addHeader and removeHeader can change it later. The interceptor reads
 * it on every request, so each change applies from the next request sent.
 */
package com.belrivo.book.net.provider;

import android.text.TextUtils;

import com.belrivo.framework.net.NetProvider;
import com.belrivo.framework.net.RequestHandler;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.AppUtils;
import com.belrivo.framework.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 *         图书网络提供者
 */
public class BookNetProvider implements NetProvider {

    /**
     * Live map shared with the interceptor. getHeaders returns this same instance, so edits made
     * through it also reach outgoing requests.
     */
    protected final Map<String, String> mHeaders = new HashMap<>();

    public BookNetProvider() {

        initHttpHeader();
    }

    /**
     * 缓存httphead
     */
    protected void initHttpHeader() {
        mHeaders.put("Content-Encoding", "identity");
        mHeaders.put("from", "app");
        mHeaders.put("device_model", DeviceUtils.getDeviceModel());
        String version = DeviceUtils.getVersionName(AppUtils.getAppContext());
        mHeaders.put("client_version", version);
        mHeaders.put("os", "android");
        // Entries with an empty value stay in the map but the interceptor skips them, so this
        // header is sent only after addHeader gives it a value.
        mHeaders.put("appid", "");
    }

    public final void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public final void removeHeader(String key) {
        mHeaders.remove(key);
    }

    public final Map<String, String> getHeaders() {
        return mHeaders;
    }


    /**
     * Rebuilds each request with every header whose name and value are both non-empty. OkHttp's
     * addHeader appends rather than replaces, so a name the request already carries ends up with
     * both values.
     */
    public Interceptor mInterceptor = chain -> {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder().method(original.method(), original.body())
                .url(original.url());

        Set<String> keys = mHeaders.keySet();
        for (String key : keys) {
            String value = mHeaders.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                requestBuilder.addHeader(key, value);
            }
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    };

    @Override
    public long configConnectTimeoutMills() {
        return 20 * 1000;
    }

    @Override
    public long configReadTimeoutMills() {
        return 20 * 1000;
    }

    @Override
    public long configWriteTimeoutMills() {
        return 20 * 1000;
    }

    @Override
    public Interceptor[] configInterceptors() {
        return new Interceptor[]{mInterceptor};
    }

    @Override
    public boolean handleError(NetError error) {
        return false;
    }

    @Override
    public RequestHandler configHandler() {
        return null;
    }

    @Override
    public boolean configLogEnable() {

        return false;

    }

    @Override
    public CookieJar configCookie() {
        return null;
    }

    @Override
    public void configHttps(OkHttpClient.Builder builder) {

    }
}
