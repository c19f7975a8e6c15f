/*
 * Callbacks that deliver one weather data object, with separate progress calls.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.WeatherData;

public interface WeatherView {
    void showProgress();
    void hideProgress();

    void loadWeather(WeatherData results);
}
