/*
 * Declares Retrofit POST calls to the api path that return UpdateAppInfo as an RxJava Observable,
 * with or without appname and serverVersion query parameters.
 */
package com.galsanex.main.appupdate.retrofit;

import com.galsanex.main.appupdate.bean.UpdateAppInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @POST("api")
    Observable<UpdateAppInfo> getUpdateInfo();

    @POST("api")
    Observable<UpdateAppInfo> getUpdateInfo(@Query("appname") String appname, @Query("serverVersion") String version);

}
