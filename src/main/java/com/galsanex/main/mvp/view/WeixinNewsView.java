/*
 * A single callback for news list beans; it declares throws Exception, so callers must handle that
 * checked exception.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.WinXinData;

import java.util.List;

public interface WeixinNewsView {
    void loadWeiXinData(List<WinXinData.ResultBean.ListBean> listBeanList) throws Exception;
}
