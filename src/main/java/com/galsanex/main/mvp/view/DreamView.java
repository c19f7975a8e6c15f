/*
 * Display callbacks that deliver a list of dream result beans, with separate progress calls.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.DreamData;

import java.util.List;

public interface DreamView {
    void showProgress();
    void hideProgress();

    void loadDreamBean(List<DreamData.ResultBean> results);
}
