/*
 * Loads the first-level book-stack page for BookStackFragment and hands its channel list to the
 * view. A network failure shows the API error message and a null body shows "No Data", both
 * through the same showErrorMsg.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookstack.BookStackFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryCategoryListPageResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookStackPresent extends XPresent<BookStackFragment> {

    /**
     * 获取栏目一层页面书单
     */
    public void getCategoryListPage() {
        ApiMangerClient.QueryCategoryListPage()
                .compose(XApi.<DataResponse<QueryCategoryListPageResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryCategoryListPageResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryCategoryListPageResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error.getApiErrorMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryCategoryListPageResponse.Body> response) {
                        if (response.body != null) {
                            // Only the body is checked; channelList is passed to the view even
                            // when it is null.
                            getV().showCategoryChannelPage(response.body.channelList);
                        } else {
                            getV().showErrorMsg("No Data");
                        }
                    }
                });
    }

}
