/*
 * Declares one paged void request that may throw a checked Exception to its caller.
 */
package com.galsanex.main.mvp.model;

public interface WinXinDataModel {
    void getWeiXinData(int current_page, String page, String num) throws Exception;
}
