/*
 * Declares Retrofit endpoints that each return an RxJava Observable. One is a book search keyed by
 * a single query parameter. The others are weather, dream category and /weixin/query calls, and
 * each of those sends a key parameter.
 */
package com.galsanex.main.mvp.api;

import com.galsanex.main.mvp.bean.BasicResponse;
import com.galsanex.main.mvp.bean.BookInfo;
import com.galsanex.main.mvp.bean.DreamData;
import com.galsanex.main.mvp.bean.WeatherData;
import com.galsanex.main.mvp.bean.WinXinData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation of this interface; each returned Observable sends its
 * request when it is subscribed.
 */
public interface ApiManagerService {

    /**
     * A leading slash makes Retrofit resolve the path from the host root of the base URL, so any
     * path segment in the base URL is dropped.
     */
    @GET("/SearchBookRequest")
    Observable<BasicResponse<List<BookInfo>>> getSearchData(@Query("Keyv") String key);

    /*
 二、接口
 接口地址:/weather/index
 请求方式: GET/POST
 请求示例:http://v.juhe.cn/weather/index?format=1&cityname=%E8%8B%8F%E5%B7%9E&key=100
 接口描述: 本接口提供了一个完整的天气预报信息，不带预测信息。
 */
    @GET("/weather/index")
    Observable<WeatherData> getWeatherData(@Query("format") String format,
                                           @Query("cityname") String cityname,
                                           @Query("key") String key);


    /*
  二、接口
  接口地址:/dream/category
  请求方式: GET/POST
  请求示例:http://v.juhe.cn/dream/category?type=1&key=100
  接口描述: 根据类型/分类获取周公解梦列表 ，包括周公解梦的 ID 名字。
  */
    @GET("/dream/category")
    Observable<DreamData> getDreamData(@Query("key") String key);


    /*
    二、接口
    接口地址:/weixin/query
    请求方式: POST
    请求示例:http://v.juhe.cn/weixin/query?key=100&ps=20&pno=1
    接口描述: 查询微信文章
    */
    @POST("/weixin/query")
    Observable<WinXinData> getWinXinNewData(@Query("pno") int page,
                                            @Query("ps") String ps,
                                            @Query("key") String key) throws Exception;
}
