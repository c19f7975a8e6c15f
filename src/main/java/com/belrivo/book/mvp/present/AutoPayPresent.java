/*
 * Loads and toggles the books set to automatic purchase for AutoPayActivity. Both methods send a
 * request through the shared transformer and scheduler and the activity's lifecycle binding. They
 * then report back to the activity: a list or a list error, and a new state with its row position
 * or a set error. A reply with a null body is treated as a no-data error in both.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.AutoPayActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.user.AutoPayListResponse;
import com.belrivo.book.net.entity.response.user.AutoPaySetResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class AutoPayPresent extends XPresent<AutoPayActivity> {

    /**
     * <p>获取自动购买的书籍（类型：1）</p>
     *
     * @param pageno
     */
    public void getAutoPayList(int pageno) {
        // The second argument selects the type, and this screen always asks for type "1".
        ApiMangerClient.autoPlayList(pageno, "1")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<AutoPayListResponse.Body>>() {

                    @Override
                    public void onFailure(NetError error) {
                        getV().autoPayBookListFailureMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<AutoPayListResponse.Body> data) {
                        if (data.body != null) {
                            getV().onAutoPayBookList(data.body.autoPayList);
                        } else {
                            // Routes a missing body through onFailure, so the activity sees the
                            // same error callback as for a network failure.
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });

    }

    /**
     * <p>操作书籍的自动购买状态</p>
     *
     * @param bookId
     * @param state
     * @param setPosition
     */
    public void setAutoPay(String bookId, String state, final int setPosition) {
        // Flips the current state: "0" becomes "1" and "1" becomes "0". Any other value, including
        // null, falls back to "0".
        String autoFinal;
        if ("0".equals(state)) {
            autoFinal = "1";
        } else if ("1".equals(state)) {
            autoFinal = "0";
        } else {
            autoFinal = "0";
        }
          ApiMangerClient.setAutoPay(bookId, autoFinal)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<AutoPaySetResponse.Body>>() {

                    @Override
                    public void onFailure(NetError error) {
                        getV().setAutoPayFailureMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<AutoPaySetResponse.Body> data) {
                        if (data.body != null) {
                            // Passes back the state that was sent, not one read from the reply,
                            // together with the row position so the activity can update that row.
                            getV().onSetAutoPay(autoFinal, setPosition);
                        } else {
                            getV().setAutoPayFailureMsg(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
