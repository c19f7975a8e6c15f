/*
 * Loads the shelf folders linked to one book and shows them in the attached
 * ShelfFolderListFragment, or shows the error there. The call is composed with the framework's API
 * transformer, scheduler and the view's lifecycle binding before subscribing.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookfolder.ShelfFolderListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserFoldersResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

/**
 * 书架推荐
 */
public class ShelfFolderListPresent extends XPresent<ShelfFolderListFragment> {
    public void getShelfFolderList(Long bookid) {
        // Only bookid is supplied, in the third argument position, and the other three arguments
        // are null.
        ApiMangerClient.QueryUserFoldersRequest(null, null, bookid, null)
                .compose(XApi.<DataResponse<QueryUserFoldersResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserFoldersResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<QueryUserFoldersResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserFoldersResponse.Body>>() {

                    @Override
                    public void onFailure(com.belrivo.framework.net.exception.NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserFoldersResponse.Body> resp) {
                        // An empty body is wrapped as a NetError with code 3 and handled by
                        // onFailure, so it reaches the same showErrorMsg.
                        if (resp.body != null) {
                            getV().showShelfFolderList(resp.body.dirs);
                        } else {
                            this.onFailure(new com.belrivo.framework.net.exception.NetError("No Data", 3));
                        }
                    }
                });
    }
}
