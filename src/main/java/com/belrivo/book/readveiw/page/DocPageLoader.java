/*
 * Page loader that reuses NetPageLoader with the same page view, book and ad builder, but changes
 * how reading is reported. Each call to updateReadInfo sends one record marked Read and PageClick
 * for the given book and chapter.
 */
package com.belrivo.book.readveiw.page;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.PageClickEvent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class DocPageLoader extends NetPageLoader {
    private static final String TAG = "DocPageLoader";

    public DocPageLoader(PageView pageView, CollBookBean collBook, AdSDKViewBuilder adSDKViewBuilder) {
        super(pageView, collBook, adSDKViewBuilder);
    }


    @Override
    public void updateReadInfo(String bookid, String chapterid) {
        PageClickEvent event = new PageClickEvent();
        event.setBookid(bookid);
        event.setEvent("Read");
        event.setEventKey("PageClick");
        event.setChapterid(chapterid);

        // The upload goes through the shared API transformer and scheduler. Both the response and
        // any network failure are ignored, so a failed report is dropped without retry.
        ApiMangerClient.UploadReadEventRequest(event)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<Void> voidDataResponse) {
                    }
                });
    }

    @Override
    protected void requestChapters(int beganLine, int endLine) {

    }
}
