/*
 * Loads one page of the books inside a user's shelf folder for ShelfFolderBookFragment. The
 * folder's user id and folder id select the folder, and the page number, size and books go to the
 * fragment, or an error goes to showErrorMsg.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookfolder.ShelfFolderBookFragment;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserBooksResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookFolderBooksPresent extends XPresent<ShelfFolderBookFragment> {

    public void getBookFolderBooks(ShelfFolder shelfFolder, final int pageNo, final int pageSize){
        // shelfFolder must be non-null, because its user id and folder id are read to build the
        // request.
        ApiMangerClient.QueryUserBooksRequest(shelfFolder.getUserId(), shelfFolder.getUserdirid(), pageNo, pageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserBooksResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserBooksResponse.Body> data) {

                        if (data.body != null) {
                            // pageNo and pageSize are passed back unchanged alongside the books,
                            // because only the books are read from the reply.
                            getV().showBookFolderBooks(pageNo, pageSize, data.body.books);

                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });

    }

}
