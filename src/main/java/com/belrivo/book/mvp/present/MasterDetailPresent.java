/*
 * Serves the master detail activity with three server calls: a paged book list for a master, a
 * share lookup and a like request. shareMaster(String) fetches share data and hands it to
 * shareMaster(ShareData), which builds a share web object and stores it in the web field. getWeb
 * reads that field, so it returns null until a share reply with data has been handled, and returns
 * the last built object after that. Book list replies and like replies go back to the activity's
 * show and error methods.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.feature.MasterDetailActivity;
import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookListByMasterResponse;
import com.belrivo.book.net.entity.response.user.LikeMasterResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MasterDetailPresent extends XPresent<MasterDetailActivity> {
    /**
     * The page number is forwarded unchanged. A null body is converted to a NoDataError, so
     * showBookListByMasterError handles both empty loads and failed loads.
     */
    public void getBookListByMaster(String masterId,int page) {
        ApiMangerClient.QueryBookListByMaster(masterId,page)
                .compose(XApi.<DataResponse<QueryBookListByMasterResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookListByMasterResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookListByMasterResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookListByMasterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showBookListByMasterError(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookListByMasterResponse.Body> bodyDataResponse) {
                        if (bodyDataResponse.body != null) {
                            getV().showBookListByMaster(bodyDataResponse.body);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * Nothing is returned. The built share object becomes visible only through getWeb, once this
     * reply has been processed.
     */
    public void shareMaster(String masterId){
        ApiMangerClient.masterShare(masterId).compose(XApi.<DataResponse<LikeMasterResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<LikeMasterResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<LikeMasterResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<LikeMasterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {

                    }

                    @Override
                    public void onNext(DataResponse<LikeMasterResponse.Body> bodyDataResponse) {
                        // A body is required here, but its shareData may still be null;
                        // shareMaster(ShareData) checks for that itself.
                        if(bodyDataResponse.body!=null){
                            shareMaster(bodyDataResponse.body.shareData);
                        }

                    }
                });
    }
    /**
     * A null shareData leaves the field untouched, so an earlier share object stays in place. The
     * view object is passed to the image constructor along with the image URL.
     */
    public void shareMaster(ShareData shareData){
        if(shareData!=null){
            UMImage shareImg=new UMImage(getV(),shareData.getImgUrl());
            web=new UMWeb(shareData.getUrl());
            web.setTitle(shareData.getTitle());
            web.setThumb(shareImg);
            web.setDescription(shareData.getDesc());
        }
    }

    /**
     * Holds the last built share object. It starts null, and each shareMaster(ShareData) call with
     * data replaces it; it is never cleared.
     */
    private UMWeb web=null;

    public UMWeb getWeb() {
        return web;
    }

    /**
     * A reply with a body makes the activity call likeMaster(true, true), and the body's content
     * is not read. A bodyless reply becomes a NoDataError shown through likeMasterError.
     */
    public void likeMaster(final String masterId) {
        ApiMangerClient.LikeMaster(masterId)
                .compose(XApi.<DataResponse<LikeMasterResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<LikeMasterResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<LikeMasterResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<LikeMasterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                       getV().likeMasterError(e);
                    }

                    @Override
                    public void onNext(DataResponse<LikeMasterResponse.Body> response) {

                            if(response.body!=null){
                                getV().likeMaster(true,true);
                            }else{
                                onFailure(new NetError("Error",NetError.NoDataError));
                            }
                    }
                });
    }

}
