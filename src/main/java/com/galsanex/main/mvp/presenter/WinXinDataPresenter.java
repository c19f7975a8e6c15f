/*
 * Contract for loading WeiXin data by type, key and page size; callers must handle the declared
 * Exception.
 */
package com.galsanex.main.mvp.presenter;

public interface WinXinDataPresenter {
    void getWeiXinData(int type, String key, String pageSize) throws Exception;
}
