/*
 * Creates and caches the Retrofit instances used for server calls, and supplies the RxJava
 * transformers those calls are composed with. get looks up or builds a Retrofit for the base URL,
 * and its OkHttp client is configured from the NetProvider registered at that moment.
 * registerProvider empties the cache so later calls build new clients. getApiTransformer turns
 * error replies into NetError, and getScheduler moves the work off the main thread.
 */
package com.belrivo.framework.net;

import android.util.Log;

import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (one Retrofit per base URL, its OkHttp client set up from the
 * registered NetProvider) and holds the transformers every server call is composed with.
 */
public class XApi {

    /**
     * Log tag of the request and response lines written when logging is enabled.
     */
    private static final String TAG = "XApi";

    /** Reply codes that reach onNext; "0" is success, the others carry data the caller reads. */
    private static final String[] PASS_CODES = {"0", "10009", "30001", "30002"};

    /**
     * Read when each Retrofit is built, so changing it affects only Retrofits built afterwards.
     */
    private static NetProvider sProvider;
    /**
     * Keyed by the exact base URL string, so each distinct string gets its own Retrofit and
     * client; the map also serves as the lock for the cache.
     */
    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();

    public static void registerProvider(NetProvider provider) {
        sProvider = provider;
        // Clearing drops Retrofits built with the old provider; services already obtained from get
        // keep using them.
        synchronized (retrofitMap) {
            retrofitMap.clear();
        }
    }

    public static NetProvider getCommonProvider() {
        return sProvider;
    }

    public static <S> S get(String baseUrl, Class<S> service) {
        // Each call creates a new service proxy; only the Retrofit behind it is cached.
        return getRetrofit(baseUrl).create(service);
    }

    private static Retrofit getRetrofit(String baseUrl) {
        synchronized (retrofitMap) {
            Retrofit retrofit = retrofitMap.get(baseUrl);
            // The lookup and the build run under one lock, so concurrent callers with the same URL
            // get a single shared Retrofit.
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(getClient(sProvider))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                retrofitMap.put(baseUrl, retrofit);
            }
            return retrofit;
        }
    }

    private static OkHttpClient getClient(NetProvider provider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Without a provider the client keeps OkHttp's default timeouts and has no interceptors.
        if (provider == null) {
            return builder.build();
        }
        builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
        builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(provider.configWriteTimeoutMills(), TimeUnit.MILLISECONDS);
        CookieJar cookieJar = provider.configCookie();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        // Called after the timeouts and cookie jar are set on the same builder, so the provider
        // can still change them here.
        provider.configHttps(builder);
        final RequestHandler handler = provider.configHandler();
        if (handler != null) {
            // Added before the configured interceptors, so among the application interceptors the
            // handler sees the request first and the response last. A null from either handler
            // method keeps the original request or response.
            builder.addInterceptor(chain -> {
                Request request = handler.onBeforeRequest(chain.request(), chain);
                Response response = chain.proceed(request != null ? request : chain.request());
                Response after = handler.onAfterRequest(response, chain);
                return after != null ? after : response;
            });
        }
        Interceptor[] interceptors = provider.configInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        // A network interceptor runs once per network exchange, so a redirected call logs each
        // hop.
        if (provider.configLogEnable()) {
            builder.addNetworkInterceptor(chain -> {
                Request request = chain.request();
                Log.d(TAG, "--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                Log.d(TAG, "<-- " + response.code() + " " + request.url());
                return response;
            });
        }
        return builder.build();
    }

    /**
     * Lets a reply with a code of PASS_CODES through to onNext; any other code becomes a
     * business NetError with the reply's message and code, and no reply a NoDataError.
     */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        // For example, a reply with code "10009" reaches onNext unchanged. Code "500" with errMsg
        // "x" becomes NetError("x", BusinessError, "500"). Models that are not a DataResponse pass
        // through without any check.
        return upstream -> upstream.flatMap(model -> {
            if (model == null) {
                return Flowable.<T>error(new NetError("No Data", NetError.NoDataError));
            }
            if (model instanceof DataResponse) {
                DataResponse<?> response = (DataResponse<?>) model;
                if (!isPassCode(response.code)) {
                    return Flowable.<T>error(new NetError(response.errMsg, NetError.BusinessError, response.code));
                }
            }
            return Flowable.just(model);
        });
    }

    private static boolean isPassCode(String code) {
        for (String pass : PASS_CODES) {
            // Calling equals on the constant lets a null code work: it simply is not a pass code.
            if (pass.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the call on the io threads and delivers its result on the main thread.
     */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        // subscribeOn makes the request on an io thread, and observeOn delivers onNext and onError
        // on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
