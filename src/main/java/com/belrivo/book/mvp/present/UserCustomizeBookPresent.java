/*
 * Loads the category tree a user can customize and uploads the user's checked choices.
 * getCategorys asks for page 1 with a page size of 10000, so the whole tree comes back in one
 * response. Before upload, a recursive walk flattens the tree, keeping only nodes whose
 * isChecked() is 1. The walk clears each visited node's child list, so the objects passed in are
 * changed. Upload success needs a code equal to "0"; anything else reaches the optional callback
 * as a NoDataError.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserCustomizeBookActivity;
import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserCustomizeCategoryResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import java.util.ArrayList;
import java.util.List;

public class UserCustomizeBookPresent extends XPresent<UserCustomizeBookActivity> {

    public void getCategorys(Long userId) {
        ApiMangerClient.QueryUserCustomizeCategoryRequest(userId, 1, 10000)
                .compose(XApi.<DataResponse<QueryUserCustomizeCategoryResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserCustomizeCategoryResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryUserCustomizeCategoryResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserCustomizeCategoryResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserCustomizeCategoryResponse.Body> queryHotCategoryResponse) {
                        // Only a null body is treated as no data; the response code is not
                        // examined here.
                        if (queryHotCategoryResponse.body != null) {
                            getV().showCategorys(queryHotCategoryResponse.body.categorys);
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    public interface UploadUserCustomizeCategoryCallback {
        void onSuccess();
        void onError(NetError netError);
    }

    public void uploadUserCustomizeCategorys(List<Category> categories, UploadUserCustomizeCategoryCallback callback) {
        // The flattened list is built synchronously before the request is made; a null category
        // list makes it null as well.
        ApiMangerClient.UpdateUserCustomizeCategoryRequest(getUploadCategory(categories))
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (null != callback) {
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> voidDataResponse) {
                        if (voidDataResponse.code != null && voidDataResponse.code.equals("0")) {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /***
     * 清理上传类别
     */

    private List<Category> getUploadCategory(List<Category> categories) {
        // Top-level entries act as containers only: they are never added themselves, and one with
        // no children is skipped; only checked nodes found below them are collected. Example: a
        // root R with children A (checked, with a checked child B) and C (unchecked) yields [A,
        // B].
        List<Category> uploadCategory = new ArrayList<>();
        if (null == categories) {
            return null;
        }
        for (Category category : categories) {
            if (null == category.getCategories()) {
                continue;
            }
            // Children must be read before setCategories(null) detaches them, or the checked
            // descendants would be lost.
            List<Category> checkedCategorys = getCheckedCategory(category.getCategories());
            category.setCategories(null);
            uploadCategory.addAll(checkedCategorys);
        }
        return uploadCategory;

    }

    /**
     * Walks depth first and adds a checked node before its checked descendants, so the output
     * keeps pre-order; the checked children of an unchecked parent are still collected.
     */
    private List<Category> getCheckedCategory(List<Category> categories) {
        List<Category> checkedCategory = new ArrayList<>();
        if (null == categories) {
            return null;
        }
        for (Category category : categories) {
            if (category.isChecked() == 1) {
                checkedCategory.add(category);
            }
            if (null == category.getCategories()) {
                continue;
            }
            List<Category> checkedCategorys = getCheckedCategory(category.getCategories());
            category.setCategories(null);
            checkedCategory.addAll(checkedCategorys);
        }
        return checkedCategory;
    }
}
