/*
 * Display callbacks that take special book lists and recommendations in separate calls, errors as
 * plain text, and progress show and hide apart.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.SpecialBookList;
import com.galsanex.main.mvp.bean.SpecialBookRecommend;

import java.util.List;

public interface BookFeatureView {
    void showProgress();
    void hideProgress();

    void showSpecialBookList(List<SpecialBookList> lsBean);
    void showSpecialBookRecommend(List<SpecialBookRecommend> lsBean);
    void showErrorMsg(String msg);
}
