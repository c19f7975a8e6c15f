/*
 * Loads the second-level pages of a book-stack category for BookStackDetailActivity: its child
 * category list and a paged book list. Both requests go through the shared XApi transformers and
 * the view's bindToLifecycle. Failures and null bodies reach the same showErrorMsg, with code 2002
 * for the category list and 2001 for the book list, so the view can tell which request failed.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookstack.BookStackDetailActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryCategorySearchPageResponse;
import com.belrivo.book.net.entity.response.book.QueryPortletDetailResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookStackDetailPresent extends XPresent<BookStackDetailActivity> {


    /** 获取栏目二层页面书单 */
    public void getCategoryList(String categoryid) {
        // Network failures pass the API error message to the view, while a null body passes "No
        // Data"; both use code 2002.
        ApiMangerClient.QueryCategoryList(categoryid)
                .compose(XApi.<DataResponse<QueryCategorySearchPageResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryCategorySearchPageResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryCategorySearchPageResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(2002, error.getApiErrorMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryCategorySearchPageResponse.Body> response) {
                        if (response.body != null) {
                            getV().showCategoryChannelList(response.body.categoryList);
                        } else {
                            getV().showErrorMsg(2002, "No Data");
                        }
                    }
                });
    }
    /** 获取栏目书单列表 */
    public void getCategoryBookList(Integer pageno, Integer pagesize, Integer rankid, String contenttype, Integer portletid) {
        // All five arguments go to the query unchanged, and failures pass error.getMessage()
        // rather than the API error message.
        ApiMangerClient.QueryCategoryBookList(pageno, pagesize, rankid, contenttype, portletid)
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryPortletDetailResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(2001, error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryPortletDetailResponse.Body> response) {
                        if (response.body != null) {
                            // The view receives the body's total, max and books together.
                            getV().showCategoryBookList(response.body.total, response.body.max, response.body.books);
                        } else {
                            getV().showErrorMsg(2001, "No Data");
                        }
                    }
                });
    }

}
