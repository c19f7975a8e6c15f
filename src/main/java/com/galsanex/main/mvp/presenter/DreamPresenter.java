/*
 * Contract with a single request that loads dream data for a type string.
 */
package com.galsanex.main.mvp.presenter;

public interface DreamPresenter {
    void getDreamData(String type);
}
