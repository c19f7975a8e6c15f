/*
 * Loads feature-page book recommendations and special book lists through a PageFeatureModel that
 * reports back to this presenter. Each request shows progress on the view. The matching success
 * callback then passes its list to the view and hides progress. A failure shows the message and
 * hides progress as well.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.SpecialBookList;
import com.galsanex.main.mvp.bean.SpecialBookRecommend;
import com.galsanex.main.mvp.model.Impl.PageFeatureModelImpl;
import com.galsanex.main.mvp.model.PageFeatureModel;
import com.galsanex.main.mvp.presenter.BookFeaturePresenter;
import com.galsanex.main.mvp.view.BookFeatureView;

import java.util.List;

public class BookFeaturePresenterImpl implements BookFeaturePresenter, PageFeatureModelImpl.PageFeatureOnlistener {
    private BookFeatureView mBookFeatureView;
    private PageFeatureModel mPageFeatureModel;


    public BookFeaturePresenterImpl(BookFeatureView dreamView) {
        this.mBookFeatureView = dreamView;
        this.mPageFeatureModel =new PageFeatureModelImpl(this);
    }


    @Override
    public void onSuccessBookRecommend(List<SpecialBookRecommend> pageChannel) {
        mBookFeatureView.showSpecialBookRecommend(pageChannel);
        mBookFeatureView.hideProgress();
    }

    @Override
    public void onSuccessBookList(List<SpecialBookList> pageChannel) {
        mBookFeatureView.showSpecialBookList(pageChannel);
        mBookFeatureView.hideProgress();
    }

    @Override
    public void onFailureMsg(String msg) {
        mBookFeatureView.showErrorMsg(msg);
        mBookFeatureView.hideProgress();
    }

    /**
     * listNumber goes unchanged to the model's recommendation query; the result arrives in
     * onSuccessBookRecommend.
     */
    @Override
    public void getFeatureSpecialBookRecommend(int listNumber) {
        mBookFeatureView.showProgress();
        mPageFeatureModel.QuerySpecialBookRecommend(listNumber);
    }

    @Override
    public void getSpecialBookList(int listNumber) {
        mBookFeatureView.showProgress();
        mPageFeatureModel.QuerySpecialBookList(listNumber);
    }
}
