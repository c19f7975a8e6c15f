/*
 * Abstract presenter, extending BasePresenter, whose subclasses load weather data for a key and a
 * city.
 */
package com.galsanex.main.mvp.presenter;

public  abstract class WeatherPresenter extends BasePresenter {
    public abstract void getWeatherData(String key,String city);
}
