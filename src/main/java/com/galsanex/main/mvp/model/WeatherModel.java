/*
 * Unlike every other model here, it returns the rx Subscription, letting callers unsubscribe from
 * the pending request.
 */
package com.galsanex.main.mvp.model;

import rx.Subscription;

public interface WeatherModel {
    Subscription getWeatherData(String cityID, String cityName);


}
