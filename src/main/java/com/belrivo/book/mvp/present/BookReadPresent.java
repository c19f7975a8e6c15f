/*
 * Abstract base for the reading-screen presenters. newBookPresent picks a concrete presenter from
 * the book's load mode, and the abstract methods leave chapter loading, update checks, downloads
 * and share info to those subclasses. The shared code saves reading progress through
 * BookRepository, adds the book to the shelf through a folder picker, and prepares share content.
 * detachV cancels mDisposable and every Subscription in mChapterSub, so anything a subclass stores
 * there ends when the view is detached.
 */
package com.belrivo.book.mvp.present;

import android.support.annotation.NonNull;

import com.belrivo.book.PageView.read.UUBookReaderBaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.BookFolderSelectorDialog;
import com.belrivo.book.event.IBusAddShelfEvent;
import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.mvp.XPresent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public abstract class BookReadPresent extends XPresent<UUBookReaderBaseFragment> {


    /**
     * Holds chapter Subscriptions so detachV can cancel them all; it is final, so the list itself
     * is never replaced, only cleared.
     */
    protected final List<Subscription> mChapterSub = new ArrayList<>();

    /**
     * Load mode 1 yields the Doc presenter and 0 the Net presenter; any other value, such as 2 or
     * -1, yields the Web presenter.
     */
    public static BookReadPresent newBookPresent(CollBookBean mCollBook) {
        if(mCollBook.getLoadMode() == 1) {
            return new BookReadPresentDoc();
        }
        else if(mCollBook.getLoadMode() == 0) {
            return new BookReadPresentNet();
        }
        else {
            return new BookReadPresentWeb();
        }
    }
    public abstract void checkChartperUpdate(@NonNull CollBookBean bookBean,boolean useLocalMode);
    public abstract void loadChapter(@NonNull CollBookBean bookBean, List<Charpter> mBookChapters,final int index);
    public abstract void startBookReading(CollBookBean bookBean,int loadMode);
    public abstract void updateReadInfo(CollBookBean bookBean,String unionid);
    public abstract void goDownloadTask(CollBookBean book);
    public void saveReadChapter(CollBookBean collBook,Charpter chapter)
    {
        // A null chapter is ignored. Otherwise the chapter is marked read both on the object and
        // in the repository.
        if(chapter != null) {
            chapter.setIsRead("1");
            BookRepository.getInstance().saveBookReadChapter(chapter.getBookid(),chapter.getChapterid(),true);
        }
    }
    /**
     * Reuses the stored record or starts a new one for this book. Unlike saveReadChapter, chapter
     * must not be null here.
     */
    public void saveReadRecord(CollBookBean collBook,Charpter chapter,int pagePos){
        BookRecordBean record = BookRepository.getInstance().getBookRecord(collBook.getBookid());
        if(record == null) {
            record = new BookRecordBean();
            record.setBookId(collBook.getBookid());
        }
        // The record keeps chapterorder minus one, so chapterorder 5 is stored as chapter 4.
        record.setChapter(chapter.getChapterorder() - 1);
        record.setPagePos(pagePos);
        BookRepository.getInstance().saveBookRecord(record);
    }
    /**
     * When nothing is stored, a record for chapter 0, page 0 is returned but not saved.
     */
    public BookRecordBean getReadRecord(CollBookBean collBook)
    {
        BookRecordBean bookRecord = BookRepository.getInstance().getBookRecord(collBook.getBookid());
        if(bookRecord == null) {
            bookRecord = new BookRecordBean();
            bookRecord.setBookId(collBook.getBookid());
            bookRecord.setChapter(0);
            bookRecord.setPagePos(0);
        }
        return bookRecord;
    }

    /**
     * Opens the folder picker. Once a folder is chosen, the book is marked collected, the view
     * gets the result with the finish flag, and an IBusAddShelfEvent carrying the book id is
     * posted for other listeners.
     */
    public void addShelf(@NonNull final CollBookBean mCollBook,final boolean finish) {
        UiKitUtil.addBookShelfCollection( getV().getActivity(), mCollBook,new BookFolderSelectorDialog.OnFolderChangeListener() {

            @Override
            public void onSelectedFolder(ShelfFolder folder) {
                mCollBook.setIsCollection("1");
                getV().addShelfResult(true,finish);
                IBusAddShelfEvent event = new IBusAddShelfEvent(mCollBook.getBookid());
                BusProvider.getEventBus3().post(event);
            }

            @Override
            public void onAddFolder(ShelfFolder folder) {

            }
        });
    }
    public abstract void getBookShareInfo(CollBookBean bookBean,boolean openDialog);
    protected Disposable mDisposable;
    /**
     * The built UMWeb is stored in web for later use through getWeb. When openDialog is false the
     * content is only prepared and no dialog is shown.
     */
    public void showBookShare(ShareData shareData,boolean openDialog) {
        UMImage image = new UMImage(getV().getActivity(), shareData.getImgUrl());//网络图片
        web = new UMWeb(shareData.getUrl());
        web.setTitle(shareData.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareData.getDesc());//描述
        if(openDialog) {
            getV().openShareDialog();
        }
    }
    protected static final String order = "asc";
    protected UMWeb web;
    /**
     * Returns null until showBookShare has run at least once.
     */
    public UMWeb getWeb() {
        return web;
    }

    @Override
    public void detachV() {
        super.detachV();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        for(Subscription sub : mChapterSub) {
            if(sub != null) {
                sub.cancel();
            }
        }
        mChapterSub.clear();
    }

}
