/*
 * Runs three ApiMangerClient queries for a book on the io scheduler and delivers the results on
 * the Android main thread to the BookDetailOnlistener given at construction. Each success requires
 * a non-null response with code 0 and passes one body field to its own callback. A bad code passes
 * errMsg, while a null response or a thrown error passes "error". All failures share onFailureMsg.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.Book;
import com.galsanex.main.mvp.bean.Charpter;
import com.galsanex.main.mvp.bean.RelationBook;
import com.galsanex.main.mvp.bean.list.QueryBookCharpterDetailResponse;
import com.galsanex.main.mvp.bean.list.QueryBookResponse;
import com.galsanex.main.mvp.bean.list.QueryRelationBookResponse;
import com.galsanex.main.mvp.model.BookDetailModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookDetailModelImpl implements BookDetailModel {

    /**
     * Shared by the three requests; because they all report failure through the same onFailureMsg,
     * a listener cannot tell from the callback alone which request failed.
     */
    BookDetailOnlistener mBookDetailOnlistener;


    public BookDetailModelImpl(BookDetailOnlistener dreamOnlistener) {
        mBookDetailOnlistener = dreamOnlistener;
    }

    /**
     * key is the book id, forwarded unchanged to queryBookRequest; on success body.book goes to
     * onSuccess.
     */
    @Override
    public void getBookDetail(String key) {
        ApiMangerClient.queryBookRequest(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookResponse>() {
                    @Override
                    public void call(QueryBookResponse bookDate) {
                        // Code 0 is the only success value; body is dereferenced without a null
                        // check, so a code-0 response must carry a body.
                        if (bookDate != null&&bookDate.code == 0){
                            mBookDetailOnlistener.onSuccess(bookDate.body.book);
                        }else {
                            mBookDetailOnlistener.onFailureMsg(bookDate != null ? bookDate.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookDetailOnlistener.onFailureMsg("error");
                    }
                });
    }

    /**
     * order and pageIndex pass through unchanged; showBookChapter receives only body.charpters and
     * no page index, so the caller must track which page each result belongs to.
     */
    @Override
    public void getBookChapter(String bookid, String order, int pageIndex) {
        ApiMangerClient.queryBookCharpterDetailRequest(bookid,order,pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookCharpterDetailResponse>() {
                    @Override
                    public void call(QueryBookCharpterDetailResponse bookDate) {

                        if (bookDate != null&&bookDate.code == 0){
                            mBookDetailOnlistener.showBookChapter(bookDate.body.charpters);
                        }else {
                            mBookDetailOnlistener.onFailureMsg(bookDate != null ? bookDate.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookDetailOnlistener.onFailureMsg("error");
                    }
                });
    }

    /**
     * Related books arrive through showBookRelative as body.books; when several of these requests
     * run at once, their callbacks can arrive in any order.
     */
    @Override
    public void getBookRelation(String bookid) {
        ApiMangerClient.QueryRelationBookRequest(bookid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryRelationBookResponse>() {
                    @Override
                    public void call(QueryRelationBookResponse bookDate) {
                        if (bookDate != null&&bookDate.code == 0){
                            mBookDetailOnlistener.showBookRelative(bookDate.body.books);
                        }else {
                            mBookDetailOnlistener.onFailureMsg(bookDate != null ? bookDate.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookDetailOnlistener.onFailureMsg("error");
                    }
                });
    }

    /**
     * Every method here is called on the main thread from the subscribe actions above.
     */
    public interface BookDetailOnlistener {
      void onSuccess(Book book);
      void showBookChapter(List<Charpter> list);
      void showBookRelative(List<RelationBook> list);
      void onFailureMsg(String msg);
    }
}
