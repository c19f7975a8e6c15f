/*
 * Opens a book from the chapter list already stored on the device. startBookReading picks the
 * starting chapter from the caller's order or the saved read record, then reads the ascending
 * chapter list from BookRepository and hands it to the view. loadChapter sends every requested
 * chapter to the view's errorChapter, and getBookShareInfo fetches share data for the book id and
 * content type. The record update, chapter-update check and download-task overrides have empty
 * bodies here.
 */
package com.belrivo.book.mvp.present;

import android.support.annotation.NonNull;

import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.ShareBookOutResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;

import java.util.List;

public class BookReadPresentDoc extends BookReadPresent {
    private static final String TAG = BookReadPresentDoc.class.getName();

    @Override
    public void updateReadInfo(CollBookBean collBookBean, String chapterorder) {

    }

    @Override
    public void checkChartperUpdate(@NonNull CollBookBean collBookBean, boolean isRemote) {

    }

    @Override
    public void goDownloadTask(CollBookBean collBookBean) {

    }

    @Override
    public void startBookReading(CollBookBean collBookBean, int currReadChapterOrder) {
        String bookid = collBookBean.getBookid();
        LogUtils.d(TAG,"bookid: " + bookid + ", lastChapterOrder: " + currReadChapterOrder);
        //第一次
        if (currReadChapterOrder > 0){

        } else {
            // Reached only when no positive order is passed. One is added to the stored chapter,
            // so a stored 4 opens order 5; a missing record or a negative stored chapter gives 0.
            BookRecordBean bookRecordBean = BookRepository.getInstance().getBookRecord(bookid);
            if (bookRecordBean != null && bookRecordBean.getChapter() >= 0){
                currReadChapterOrder = bookRecordBean.getChapter() + 1;
            } else {
                currReadChapterOrder = 0;
            }
        }
        List<Charpter> charpterList = BookRepository.getInstance().getChapterList(bookid, "asc");
        if (charpterList != null && charpterList.size() > 0){
            // Orders start at 1. An order of 0 or one past the list size falls back to the first
            // chapter, so order 12 with 10 chapters opens chapter 1.
            if (currReadChapterOrder <=0 || currReadChapterOrder > charpterList.size()){
                currReadChapterOrder = 1;
            }
            getV().showChapterList(charpterList, charpterList.size(), "asc",currReadChapterOrder,true);
        } else {
            // An empty or missing local list is reported with code "-1" and is never fetched from
            // the server.
            getV().showChapterListError(new NetError("-1","chapter not found"));
        }
    }

    @Override
    public void loadChapter(CollBookBean collBookBean, List<Charpter> chapters, int currChapterOrder) {
        int size = chapters == null ? 0 : chapters.size();
        LogUtils.d(TAG,"size: " + size);
        if (size == 0){
            return;
        }
        // No content is fetched: every chapter in the batch is passed to errorChapter with the
        // current order.
        for (int i = 0; i < size; i++) {
            getV().errorChapter(chapters.get(i), currChapterOrder);
        }
    }

    @Override
    public void getBookShareInfo(final CollBookBean collBookBean,final boolean showDialog) {
        // This request also sends the content type. Failures reach the view only when showDialog
        // is set, and a response without shareData is dropped without notice.
        ApiMangerClient.ShareBookOutRequest(collBookBean.getBookid(),collBookBean.getContenttype())
                .compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<ShareBookOutResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<ShareBookOutResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (showDialog){
                            getV().shareBookError("0",error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<ShareBookOutResponse.Body> response) {
                        if (response.body != null && response.body.shareData != null){
                            showBookShare(response.body.shareData,showDialog);
                        }
                    }
                });
    }
}
