/*
 * Drives the bookshelf screen through one BookRackModel built with this presenter as its listener.
 * Loading shelf data shows progress, and either onSuccessList or onFailure hides it. Shelf
 * updates, login and device registration go to the model without showing progress. Their results
 * return through onSuccessEvent and onRegisterDevice.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.BookAct;
import com.galsanex.main.mvp.bean.ShelfBook;
import com.galsanex.main.mvp.model.BookRackModel;
import com.galsanex.main.mvp.model.Impl.BookRackModelImpl;
import com.galsanex.main.mvp.presenter.BookRackPresenter;
import com.galsanex.main.mvp.view.BookRackView;
import com.galsanex.main.net.entity.UserInfo;

import java.util.List;

public class BookRackPresenterImpl implements BookRackPresenter, BookRackModelImpl.BookRackOnlistener{
    private BookRackView mBookRackView;
    private BookRackModel mBookRackModel;

    public BookRackPresenterImpl(BookRackView bookRackView){
        this.mBookRackView = bookRackView;
        this.mBookRackModel = new BookRackModelImpl(this);
    }

    @Override
    public void getBookRackData() {
        mBookRackView.showProgress();
        this.mBookRackModel.getBookRackData();
    }

    @Override
    public void updateBookRack(BookAct myAct) {
        this.mBookRackModel.updateBookRack(myAct);
    }

    @Override
    public void login(String model) {
        this.mBookRackModel.login(model);
    }

    @Override
    public void registerPhone(String deviceid) {
        this.mBookRackModel.registerPhone(deviceid);
    }

    @Override
    public void onSuccessList(List<ShelfBook> bookList) {
        mBookRackView.loadBookShelf(bookList);
        mBookRackView.hideProgress();
    }

    /**
     * Hides the progress shown by getBookRackData without passing any error message to the view.
     */
    @Override
    public void onFailure(Throwable e) {
        mBookRackView.hideProgress();
    }

    @Override
    public void onSuccessEvent() {
        mBookRackView.onSuccessEvent();
    }

    /**
     * Hands the UserInfo returned for a device registration to the view.
     */
    @Override
    public void onRegisterDevice(UserInfo userId) {
        mBookRackView.onSuccessRegister(userId);
    }
}
