/*
 * Presenter that signs a user in and, on success, spreads the login response into app-wide state.
 * The user can be signed in by the stored user id, by a new device-based identity, or with
 * credentials the view supplies. All three login overloads funnel into login(String, UserInfo),
 * which runs the request and binds it to the view's lifecycle when the view is an
 * RxAppCompatActivity or RxFragment. loginSuccess stores the user, ad settings, system params,
 * permission level, pay modes, app config, token and alert flags before the view is told. Its last
 * step, updateWebSites, refreshes a cached web bundle in the background when the version differs.
 */
package com.belrivo.book.mvp.present;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.appupdate.AppInnerDownLoder;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.user.LoginResponse;
import com.belrivo.book.util.Constant;
import com.belrivo.book.util.FileUtils;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.UserUtil.PermissionLevelUtil;
import com.belrivo.framework.mvp.IView;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.DeviceUtils;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.RxUtils;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.UmengManager;
import com.belrivo.framework.utils.ZipUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UserLoginPresent extends XPresent<UserLoginPresent.IUserLoginView> {

    /**
     * 自动登录
     */
    public void login(Integer gender) {

        // A stored user with a non-empty id is logged in by id alone. Otherwise a new device-based
        // identity is built, so this overload never sends both an id and a UserInfo.
        UserInfo lastUserInfo = LoginUtil.getInstance().getUserInfo();
        if (lastUserInfo != null && !TextUtils.isEmpty(lastUserInfo.userId)) {
            // 发送
            login(lastUserInfo.userId, null);
        } else {

            UserInfo newUserInfo = new UserInfo();
            // A null gender defaults to 0.
            newUserInfo.setSex(gender == null?0x0:gender);
            newUserInfo.setDeviceid(DeviceUtils.getMyDeviceId(BookApplication.getInstance()));
            newUserInfo.setLogintype("deviceid");

            login(null, newUserInfo);
        }
    }

    /**
     * 用户手动登录
     */
    public void login(UserInfo userInfo) {
        // The supplied credentials are paired with the currently stored user id, so the server
        // receives the previous identity alongside the new login data.
        String lastUserId = LoginUtil.getInstance().getUserId();
        login(lastUserId, userInfo);
    }

    /**
     * 自动登录
     */
    public void login(String lastUserId, UserInfo userInfo) {
        LogUtils.d("userId: " + lastUserId);

        Flowable<DataResponse<LoginResponse.Body>> flowable = ApiMangerClient.login(lastUserId, userInfo)
                .compose(XApi.<DataResponse<LoginResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<LoginResponse.Body>>getScheduler());
        // The view is only known as IUserLoginView, so lifecycle binding is chosen by runtime
        // type. Any other view gets an unbound request that is not disposed when the screen goes
        // away.
        if (getV() instanceof RxAppCompatActivity) {
            flowable = flowable.compose(((RxAppCompatActivity) getV()).<DataResponse<LoginResponse.Body>>bindToLifecycle());
        } else if (getV() instanceof RxFragment) {
            flowable = flowable.compose(((RxFragment) getV()).<DataResponse<LoginResponse.Body>>bindToLifecycle());
        }
        flowable.subscribe(new ApiSubcriber<DataResponse<LoginResponse.Body>>() {
            @Override
            public void onFailure(NetError error) {

                LogUtils.e("login error: " + error);
                getV().loginFailure(error);
            }

            @Override
            public void onNext(DataResponse<LoginResponse.Body> bodyDataResponse) {

                LogUtils.d("login success!");

                // A response without a body or user is routed into this subscriber's own onFailure
                // with the server's code and message, so the view sees a single failure path.
                if (bodyDataResponse.body != null && bodyDataResponse.body.userInfo != null) {

                    // State is persisted before the view callback, so code run from loginSuccess
                    // already finds the new token, config and user in place.
                    loginSuccess(bodyDataResponse.body);

                    getV().loginSuccess(bodyDataResponse.body.userInfo);
                } else {
                    onFailure(new NetError(bodyDataResponse.code, bodyDataResponse.errMsg));
                }
            }
        });

    }

    /**
     * Precondition: body.userInfo is non-null, which the caller checks. appcfg, params and
     * levelInfo are passed on as they are, even when null. A null paymodes or token leaves the
     * previous value, whereas a null adSettings clears the ad placements.
     */
    private void loginSuccess(@NonNull LoginResponse.Body body) {
        // save user info;
        LoginUtil.getInstance().saveUserInfo(body.userInfo);
        // save analyse id;
        UmengManager.onProfileSignIn(BookApplication.getInstance(), body.userInfo.userId, body.userInfo.logintype);
        // save ad info;
        if (body.adSettings == null) {
            AdverseUtil.getInstance().setAdPlacements(null);
        } else {
            AdverseUtil.getInstance().saveAdParams(body.adSettings.params);
            AdverseUtil.getInstance().setAdPlacements(body.adSettings.getPlacementList());
        }
        // save sys params;
        LoginUtil.getInstance().saveSysParams(body.params);
        // save PermissionLevel
        PermissionLevelUtil.setLevelInfo(body.levelInfo);
        // save paysource
        if (body.paymodes != null) {
            BookApplication.getInstance().setPayModes(body.paymodes);
        }
        // save app config
        BookApplication.getInstance().setAppConfig(body.appcfg);
        // save token info
        if (!TextUtils.isEmpty(body.token)) {
            BookApplication.getInstance().setToken(body.token);
        }
        // When cardinfo is absent, the expiry alert keeps its earlier value; the same holds for
        // msginfo below.
        if (body.cardinfo != null) {
            Long time = body.cardinfo.getLastExpTime();
            // Both sides are in seconds. A card expiring 3600 s from now gives a difference of
            // 3600, under 86400, so the alert is raised. An already expired card gives a negative
            // difference and also raises it.
            if (time != null && (time - System.currentTimeMillis() / 1000) < 86400L) {
                BookApplication.getInstance().setAlertUserCardExpired(true);
            } else {
                BookApplication.getInstance().setAlertUserCardExpired(false);
            }
        }
        if (body.msginfo != null) {
            Integer number = body.msginfo.getTotalNum();
            // Any positive total, for example 1, turns the message alert on; null or 0 turns it
            // off.
            if (number != null && number > 0) {
                BookApplication.getInstance().setAlertUserMessage(true);
            } else {
                BookApplication.getInstance().setAlertUserMessage(false);
            }
        }
        updateWebSites();
    }

    private void updateWebSites() {
        // The download is skipped only when the unpacked web.dat exists and the local WSLVersion
        // matches the server's, ignoring case. Both sides default to "0", so an existing file with
        // no version on either side also skips.
        File webDat = new File(Constant.BOOK_CACHE_PATH + "update" + File.separator + "web.dat");
        final String remoteV = LoginUtil.getInstance().getSysParams("WSLVersion", "0");
        String localV = SharedPreferencesUtil.getInstance().getString("WSLVersion", "0");
        if (webDat.exists() && localV.equalsIgnoreCase(remoteV)) {
            return;
        } else {
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> emitter) throws Exception {
                    try {
                        // The base URL can be overridden through the book.server system property.
                        String strUrl = System.getProperty("book.server", "https://cdn.example/") + "web/update/web.zip";
                        // The steps run in order: download, unzip into the same update folder,
                        // then record the version. A failed download or unzip therefore leaves the
                        // old version, and the next login tries again.
                        String zipPath = AppInnerDownLoder.downloadFile(strUrl, FileUtils.getFile(Constant.BOOK_CACHE_PATH + "update" + File.separator + "web.zip"), null).getPath();
                        ZipUtils.unZip(zipPath, null, Constant.BOOK_CACHE_PATH + "update" + File.separator);
                        SharedPreferencesUtil.getInstance().putString("WSLVersion", remoteV);
                        emitter.onSuccess(strUrl);
                    } catch (Exception e) {
                        Log.e("UserLoginPresent", "updateWebSites,E=" + e);
                    }
                }
            }).compose(RxUtils::toSimpleSingle).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new SingleObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("", "");
                }
            });
        }
    }

    /**
     * Callbacks that the login and registration presenters invoke on their view; the SMS pair is
     * used by UserRegisterPresent's code request.
     */
    public interface IUserLoginView<P> extends IView<P> {
        void onSMSFailure();

        void onSuccessSMSCode();

        void loginFailure(NetError error);

        void loginSuccess(@NonNull UserInfo userInfo);
    }

    /**
     * Narrows the inherited view accessor to IUserLoginView, so the callbacks above can be called
     * without casts.
     */
    @Override
    protected IUserLoginView getV() {
        return super.getV();
    }
}
