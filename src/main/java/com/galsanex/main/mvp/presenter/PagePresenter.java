/*
 * Contract for requesting page data for a given type key.
 */
package com.galsanex.main.mvp.presenter;

public interface PagePresenter {
    void getURLData(String type);
}
