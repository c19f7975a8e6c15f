/*
 * Backs the reading screen with three models, for reading, the user account and the shelf, each
 * built with this presenter as its listener. Requests for tables of contents, chapter text,
 * caching, purchases, read progress, account info and shelf adds go to a model. Results come back
 * through the callbacks, which hand the data to the view. Chapter text goes through a whitespace
 * normalization before it is shown or cached. Chapters that need payment pass their fee to the
 * view, together with either preview text or a fixed notice.
 */
package com.galsanex.main.mvp.presenter.Impl;

import android.text.TextUtils;

import com.galsanex.main.mvp.bean.AccountInfo;
import com.galsanex.main.mvp.bean.BookAct;
import com.galsanex.main.mvp.bean.BookMixAToc;
import com.galsanex.main.mvp.bean.PageClickEvent;
import com.galsanex.main.mvp.model.BookReadModel;
import com.galsanex.main.mvp.model.BookShelfModel;
import com.galsanex.main.mvp.model.Impl.BookReadModelImpl;
import com.galsanex.main.mvp.model.Impl.BookShelfModelImpl;
import com.galsanex.main.mvp.model.Impl.UserCountModelImpl;
import com.galsanex.main.mvp.model.UserCountModel;
import com.galsanex.main.mvp.presenter.BookReadPresenter;
import com.galsanex.main.mvp.view.BookReadView;

import java.util.List;

public class BookReadPresenterImpl implements BookReadPresenter, BookReadModelImpl.BookReadOnlistener,UserCountModelImpl.UserCountOnlistener,BookShelfModelImpl.BookShelfOnlistener{
    private BookReadView mBookReadView;
    private BookReadModel mBookReadModel;
    private UserCountModel mUserCountModel;
    private BookShelfModel mBookShelfModel;

    public BookReadPresenterImpl(BookReadView bookReadView){
        this.mBookReadView = bookReadView;
        this.mBookReadModel = new BookReadModelImpl(this);
        this.mUserCountModel=new UserCountModelImpl(this);
        this.mBookShelfModel=new BookShelfModelImpl(this);
    }

    /**
     * Requests in this presenter show no progress indicator on the view, unlike the detail and
     * feature presenters.
     */
    @Override
    public void getBookMixAToc(String BookId) {
        mBookReadModel.getBookChapterList(BookId);
    }

    @Override
    public void getBookStartPage(String bookid) {
        mBookReadModel.startReadRequest(bookid);
    }

    @Override
    public void getChapterRead(String bookid, String chapterid,int chapterNumber) {
        mBookReadModel.getBookChapterDate(bookid, chapterid,chapterNumber);
    }

    @Override
    public void cacheChapterContent(String bookid, String chapterid,int chapterNumber) {
        mBookReadModel.cacheBookChapterData(bookid,chapterid,chapterNumber);
    }

    @Override
    public void bayBookChapter(List<Integer> chapterId, String bookId,boolean autobuy) {
        mBookReadModel.bayChapter(chapterId,bookId,autobuy);
    }

    @Override
    public void getUserCountInfo() {
        mUserCountModel.getUserCountData();
    }

    /**
     * Builds the BookAct itself with type "Add", so callers pass only a book id to the shared
     * shelf update call.
     */
    @Override
    public void addShelf(String bookId) {
        BookAct myBook = new BookAct();
        myBook.setBookId(bookId);
        myBook.setType("Add");
        mBookShelfModel.updateBookRack(myBook);
    }

    @Override
    public void getfirstChaprerList(String bookId,int bookcount) {
        mBookReadModel.getBookChapterListFirst(bookId,bookcount);

    }

    @Override
    public void updateReadInfo(PageClickEvent info) {
        mBookReadModel.updateReadInfo(info);
    }

    @Override
    public void onSuccessList(List<BookMixAToc.mixToc.Chapters> bookList) {
        mBookReadView.showBookToc(bookList);
    }

    /**
     * Kept apart from onSuccessList so the view gets the two chapter lists through different
     * methods, showFirstBookToc and showBookToc.
     */
    @Override
    public void onSuccessFirstList(List<BookMixAToc.mixToc.Chapters> bookList) {
        mBookReadView.showFirstBookToc(bookList);
    }

    @Override
    public void onFailure(Throwable e) {

    }

    /**
     * The no-argument success callback is shown to the view as a successful shelf add.
     */
    @Override
    public void onSuccessEvent() {
        mBookReadView.showAddSuccess();
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        mBookReadView.showUserCount(accountInfo);
    }

    @Override
    public void onSuccessEvent(String chapterDate,int chapterNumber) {
        // The pattern matches a run of whitespace that ends in CR followed by one or more LF, and
        // the escaped replacement puts in a single CR LF. For example "a  \r\n\nb" becomes
        // "a\r\nb", and "a \r\n \r\nb" also becomes "a\r\nb" because the greedy \s+ takes in the
        // earlier line break. "a\r\nb" stays unchanged, since at least one whitespace character
        // must come before the CR.
        String patternStr="\\s+\\r\\n+";
        String replaceStr="\\\r\\\n";
        String chapterParagraph = chapterDate.replaceAll(patternStr,replaceStr);
        mBookReadView.onSuccessChapterContent(chapterParagraph,chapterNumber);
    }

    /**
     * Applies the same normalization as onSuccessEvent, then passes the book and chapter ids along
     * with the text to the view's cache callback.
     */
    @Override
    public void onSuccessChapterConentCacheEvent(String chapterDate,String bookid, String chapterid,int chapterNumber) {
        String patternStr="\\s+\\r\\n+";
        String replaceStr="\\\r\\\n";
        String chapterParagraph = chapterDate.replaceAll(patternStr,replaceStr);
        mBookReadView.onSuccessChapterContentCache(chapterParagraph,bookid,chapterid,chapterNumber);
    }

    @Override
    public void onChapterNeedBayEvent(String chapterDate,int chapterNumber,int fee) {
        String chapterParagraph;
        // TextUtils.isEmpty treats null and "" the same, so a paid chapter with no preview text
        // shows a fixed notice instead; the fee and chapter number are passed on in both cases.
        if(!TextUtils.isEmpty(chapterDate)) {
            String patternStr="\\s+\\r\\n+";
            String replaceStr="\\\r\\\n";
            chapterParagraph = chapterDate.replaceAll(patternStr,replaceStr);
        }else {
            chapterParagraph="本章节需付费后才能预览。";
        }
        mBookReadView.onSuccessChapterNeedBayContent(chapterParagraph,chapterNumber,fee);
    }

    @Override
    public void onBaySuccess(List<Integer> chapterid) {
        mBookReadView.onSuccessBay(chapterid);
    }

    @Override
    public void readLastChapter(int chapterid, int chapterorder) {
        mBookReadView.showLastChapter(chapterid,chapterorder);
    }
}
