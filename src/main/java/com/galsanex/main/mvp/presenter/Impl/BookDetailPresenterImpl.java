/*
 * Connects a book detail view to three models: detail, shelf and share. The constructor stores the
 * view and builds each model with this presenter as its listener, so model results come back
 * through the callback methods below. Detail, chapter and relation requests show progress on the
 * view first. Their success callbacks and the String failure callback hand data or a message to
 * the view and then hide progress. Shelf and share requests never show the progress indicator.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.Book;
import com.galsanex.main.mvp.bean.BookAct;
import com.galsanex.main.mvp.bean.Charpter;
import com.galsanex.main.mvp.bean.RelationBook;
import com.galsanex.main.mvp.bean.ShareData;
import com.galsanex.main.mvp.model.BookDetailModel;
import com.galsanex.main.mvp.model.BookShareModel;
import com.galsanex.main.mvp.model.BookShelfModel;
import com.galsanex.main.mvp.model.Impl.BookDetailModelImpl;
import com.galsanex.main.mvp.model.Impl.BookSharelModelImpl;
import com.galsanex.main.mvp.model.Impl.BookShelfModelImpl;
import com.galsanex.main.mvp.presenter.BookDetailPresenter;
import com.galsanex.main.mvp.view.BookDetailView;

import java.util.List;

public class BookDetailPresenterImpl implements BookDetailPresenter, BookDetailModelImpl.BookDetailOnlistener, BookShelfModelImpl.BookShelfOnlistener, BookSharelModelImpl.BookShareOnlistener {
    private BookDetailView mBookDetailView;
    private BookDetailModel mBookDetailModel;
    private BookShelfModel mBookShelfModel;
    private BookShareModel mBookShareModel;


    /**
     * Requests and callbacks use the view without null checks, so a non-null view must be passed
     * here.
     */
    public BookDetailPresenterImpl(BookDetailView dreamView) {
        this.mBookDetailView = dreamView;
        this.mBookDetailModel =new BookDetailModelImpl(this);
        this.mBookShelfModel=new BookShelfModelImpl(this);
        this.mBookShareModel=new BookSharelModelImpl(this);
    }



    @Override
    public void getBookDetail(String bookid) {
        mBookDetailView.showProgress();
        mBookDetailModel.getBookDetail(bookid);
    }

    @Override
    public void getBookChapter(String bookid,String sort, int page) {
        mBookDetailView.showProgress();
        mBookDetailModel.getBookChapter(bookid,sort,page);
    }

    @Override
    public void getBookRelation(String bookid) {
        mBookDetailView.showProgress();
        mBookDetailModel.getBookRelation(bookid);
    }

    /**
     * Sends the caller-built BookAct straight to the shelf model; a successful update reaches the
     * view through onSuccessEvent, which shows the add-success message and leaves progress alone.
     */
    @Override
    public void addBookShelf(BookAct myAct) {
        mBookShelfModel.updateBookRack(myAct);
    }

    @Override
    public void getBookShareInfo(String bookid) {
        mBookShareModel.getBookShare(bookid);
    }

    /**
     * Shows the loaded Book before hiding progress, so the indicator stays up until the data is on
     * screen.
     */
    @Override
    public void onSuccess(Book book) {
        mBookDetailView.showBookMsg(book);
        mBookDetailView.hideProgress();
    }


    @Override
    public void onFailureMsg(String msg) {
        mBookDetailView.showErrorMsg(msg);
        mBookDetailView.hideProgress();
    }

    @Override
    public void showBookChapter(List<Charpter> chapterList) {
        mBookDetailView.showBookChapeter(chapterList);
        mBookDetailView.hideProgress();
    }


    @Override
    public void showBookRelative(List<RelationBook> BookList) {
        mBookDetailView.showBookRelation(BookList);
        mBookDetailView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessEvent() {
        mBookDetailView.showAddSuccess();
    }

    @Override
    public void onFailureMsg() {

    }

    /**
     * Share data goes straight to the view; no progress was shown for the share request, so none
     * is hidden here.
     */
    @Override
    public void showBookShare(ShareData shareData) {
        mBookDetailView.showShareInfo(shareData);
    }
}
