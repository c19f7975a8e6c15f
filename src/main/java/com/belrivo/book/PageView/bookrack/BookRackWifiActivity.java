/*
 * Lets the phone receive books over Wi-Fi and also send books to another phone. When Wi-Fi is
 * connected, it shows the local address and a QR code and starts a `BookRackWifiServer` bound to
 * the Wi-Fi IP. A broadcast receiver re-runs that check when connectivity changes. Each uploaded
 * file makes the server listener post an `IBusUploadActionEvent` with id 1; the main-thread
 * subscriber turns it into a `BookDocument` and imports it behind a loading dialog. Scanning
 * another phone's QR code, after a camera permission check, opens the send screen aimed at that
 * phone's upload path. `onDestroy` stops the server and unregisters the receiver.
 */
package com.belrivo.book.PageView.bookrack;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.document.BookDocument;
import com.belrivo.book.document.BookDocumentImportTask;
import com.belrivo.book.event.IBusUploadActionEvent;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.util.FileUtils;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.AppUtils;
import com.belrivo.framework.utils.NetworkUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.belrivo.framework.utils.permission.PermissionManager;
import com.galsanex.main.R;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookRackWifiActivity extends BaseActivity {
    private final static String TAG = BookRackWifiActivity.class.getName();

    @Override
    public boolean isFragmentPage() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @BindView(R.id.top_toolbar)
    RelativeLayout top_toolbar;
    /**
     * Both this card and the address row are shown only while Wi-Fi is connected; the error layout
     * replaces them otherwise.
     */
    @BindView(R.id.layout_wifi_qrcode)
    CardView layout_wifi_qrcode;
    @BindView(R.id.layout_wifi_addr)
    LinearLayout layout_wifi_addr;
    @BindView(R.id.layout_wifi_error)
    LinearLayout layout_wifi_error;
    @BindView(R.id.tv_wifi_addr)
    TextView tv_wifi_addr;
    @BindView(R.id.iv_wifi_qrcode)
    ImageView iv_wifi_qrcode;
    @BindView(R.id.tv_qrcode_desc)
    TextView tv_qrcode_desc;
    @BindView(R.id.tv_qrcode_usage)
    TextView tv_qrcode_usage;

    /**
     * Stays null until `startHttpServer` succeeds. Its non-null check keeps repeated Wi-Fi
     * broadcasts from starting a second server.
     */
    BookRackWifiServer server = null;
    /**
     * Port used in the address text and QR code shown to the user.
     */
    private static final int port = 12345;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later `initSystemBarTint` makes the status bar transparent. The toolbar
        // therefore gets a top margin equal to its height so it is not drawn under it; below
        // KitKat the margin stays 0. `top_toolbar` must already be bound here, and its layout
        // params must be `AppBarLayout.LayoutParams` or the cast fails.
        int statusBarHeight = 0;
        //android4.4toolbar与状态栏等高
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        }
        ((AppBarLayout.LayoutParams) top_toolbar.getLayoutParams()).topMargin = statusBarHeight;
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        initialToolbars();
        // Sets the starting state; later changes are handled by the receiver registered just
        // below.
        if (NetworkUtils.isWifiConnected(context)) {
            showWifiSuccess();
            startHttpServer();
        } else {
            showWifiError();
        }
        initReceiver();
        tv_qrcode_desc.setText(Html.fromHtml("请用对方手机中的<font color=\"#429ce6\">悠悠追书APP</font>进行扫码"));
        tv_qrcode_usage.setText(Html.fromHtml("提示：扫码功能在<font color=\"#429ce6\">右上角</font>的扫码图标"));
        // Passing false only asks for the camera permission up front without opening the scanner.
        checkAndRequestCapturePermission(this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookrack_wifi;
    }

    private void initialToolbars() {
    }

    @Override
    public Object newP() {
        return null;
    }

    // 监听网络状态
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity broadcast is acted on here. Wi-Fi shows the address and starts
            // the server (a no-op if it is already running). Any other network type, or no
            // network, shows the error layout and leaves the server as it is.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    int netType = activeNetInfo.getType();
                    String typeName = activeNetInfo.getTypeName();
                    switch (netType) {
                        case ConnectivityManager.TYPE_WIFI:
                            showWifiSuccess();
                            startHttpServer();
                            break;
                        default:
                            showWifiError();
                            break;
                    }
                } else {
                    showWifiError();
                }
            }
        }
    };

    /**
     * Before Android 6.0 the permission is granted at install, so only the scan, if asked for, is
     * started. On later versions the scanner opens either at once, when already granted, or after
     * the grant callback. A denial does nothing.
     */
    public void checkAndRequestCapturePermission(Activity activity, final boolean startScan) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (startScan == true) {
                startCaptureActivity();
            }
            // 如果小于6.0的系统那么直接返回即可
            return;
        }
        List<String> files = new ArrayList<>();
        final int checkCallPhonePermission = activity.checkSelfPermission(Manifest.permission.CAMERA);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            PermissionManager.requestCamera(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    if (startScan == true) {
                        startCaptureActivity();
                    }
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                }
            });
        } else {
            if (startScan == true) {
                startCaptureActivity();
            }
        }
    }

    private void startCaptureActivity() {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        // The request code lets `onActivityResult` pick out the scanner's result.
        startActivityForResult(openCameraIntent, REQUEST_CODE_SCAN_RESULT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadActionEvent(final IBusUploadActionEvent event) {
        // Id 1 is the only id `mOnFileUploadListener` posts; the key names must match the ones it
        // puts in the map.
        if (event.eventId == 1) {
            try {
                final String orgFileName = (String) event.getEventKeys().get("orgFileName");
                final String saveFileName = (String) event.getEventKeys().get("saveFileName");
                // The document takes the current time in milliseconds, a title from the original
                // file name and the saved path. Its file type is then set from the original name's
                // extension. Any exception while building or starting the import is caught and
                // dropped.
                BookDocument bookDocument = new BookDocument(System.currentTimeMillis(), FileUtils.getTitle(orgFileName), saveFileName, "text/plain", "0");
                bookDocument.setFileType(FileUtils.getFileType(orgFileName));
                List<BookDocument> list = new ArrayList<BookDocument>();
                list.add(bookDocument);
                new BookDocumentImportTask(context, list, new BookDocumentImportTask.ImportListener() {
                    @Override
                    public void onPreExecute(Context context) {
                        // The dialog cannot be cancelled, so it stays up until `onPostExecute`
                        // dismisses it when the import ends.
                        mDialog = new DelayLoadDialog(context);
                        mDialog.setCancelable(false);
                        mDialog.show(String.format(getResources().getString(R.string.book_shelf_trans_recv_notify), FileUtils.getTitle(orgFileName)));
                    }

                    @Override
                    public void onPostExecute(Context context, List<CollBookBean> collBeans) {
                        mDialog.dismiss();
                    }
                }).execute();
            } catch (Exception e) {

            }

        }
    }


    private DelayLoadDialog mDialog;

    /**
     * Several Wi-Fi and network actions wake the receiver, but its handler reacts only to the
     * connectivity action. It is unregistered in `onDestroy`.
     */
    private void initReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        mFilter.addAction("android.net.ethernet.STATE_CHANGE");
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, mFilter);
    }


    /**
     * All four views route here; `onClick` switches on the view id.
     */
    @OnClick({R.id.tv_wifi_copy, R.id.home_back, R.id.tv_wifi_setting, R.id.iv_wifi_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_back:
                finish();
                break;
            case R.id.iv_wifi_scan:
                checkAndRequestCapturePermission(this, true);
                break;
            case R.id.tv_wifi_copy:
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", tv_wifi_addr.getText());
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show(this, "复制成功");
                } catch (Exception e) {
                }
                break;
            case R.id.tv_wifi_setting:
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The server is stopped before the receiver is removed. The try block keeps a failure in
        // either step from skipping `super.onDestroy()`.
        try {
            if (server != null) {
                server.stop();
            }
            if (netReceiver != null) {
                unregisterReceiver(netReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private static final int REQUEST_CODE_SCAN_RESULT = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with non-empty text is handled; cancelling the scanner returns
        // without a message.
        if (requestCode == REQUEST_CODE_SCAN_RESULT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                if (StringUtils.isEmpty(codedContent)) {
                    return;
                }
                // Only codes built by `showWifiSuccess`, which end in the same suffix, are
                // accepted. A scanned text X followed by the suffix becomes X + "/book/upload",
                // the path the other phone's server routes to its upload handler.
                if (!codedContent.endsWith(SCAN_QRCODE_SUFFIX)) {
                    ToastUtils.show(this, "请扫描\"" + AppUtils.getFlavorsString(this, "APP_NAME", "") + "\"二维码。");
                } else {
                    UiKitUtil.startBookSendActivity(this, codedContent.substring(0, codedContent.indexOf(SCAN_QRCODE_SUFFIX)) + URL_UPLOAD_SUFFIX);
                }
            }
        }
    }

    /**
     * Must match the query string `showWifiSuccess` appends when it builds the QR code.
     */
    private static final String SCAN_QRCODE_SUFFIX = "/download.html?app=android&t=qrcode";
    /**
     * Must match the prefix `BookRackWifiServer.serve` routes to its upload handler.
     */
    private static final String URL_UPLOAD_SUFFIX = "/book/upload";

    /**
     * On any failure `server` is reset to null, so the next Wi-Fi broadcast tries again.
     */
    private void startHttpServer() {
        try {
            if (server != null)
                return;
            int port = 12345;
            // Binding to the current Wi-Fi IP makes the server reachable at the same address shown
            // to the user.
            String ip = NetworkUtils.getConnectWifiIp(this);
            server = new BookRackWifiServer(this, ip, port);
            server.setOnFileUploadListener(mOnFileUploadListener);
            server.start();
        } catch (Exception e) {
            server = null;
            Log.e(TAG, "startHttpServer,e=" + e);
        }
    }

    /**
     * The server calls this for each saved file while it handles the request. Posting to the bus
     * passes the work to the `ThreadMode.MAIN` subscriber, which can touch the UI.
     */
    BookRackWifiServer.OnFileUploadListener mOnFileUploadListener = new BookRackWifiServer.OnFileUploadListener() {
        @Override
        public void upload(String orgFileName, String saveFileName) {
            Map<String, Object> keys = new HashMap<String, Object>();
            keys.put("orgFileName", orgFileName);
            keys.put("saveFileName", saveFileName);
            BusProvider.getEventBus3().post(new IBusUploadActionEvent(1, keys));
        }
    };

    private void showWifiError() {
        layout_wifi_addr.setVisibility(View.GONE);
        layout_wifi_error.setVisibility(View.VISIBLE);
        layout_wifi_qrcode.setVisibility(View.GONE);
    }

    private void showWifiSuccess() {
        layout_wifi_addr.setVisibility(View.VISIBLE);
        layout_wifi_error.setVisibility(View.GONE);
        layout_wifi_qrcode.setVisibility(View.VISIBLE);

        String wifiAddress = "http://" + NetworkUtils.getConnectWifiIp(this) + ":" + port;
        tv_wifi_addr.setText(wifiAddress);
        try {
            // The QR code is 400×400, encodes the address plus the suffix that `onActivityResult`
            // checks for, and uses the app logo bitmap. Any failure is ignored and leaves the
            // image empty.
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.logo)).getBitmap();
            iv_wifi_qrcode.setImageBitmap(CodeCreator.createQRCode(wifiAddress + "/download.html?app=android" + "&t=qrcode", 400, 400, bitmap));
        } catch (Exception e) {
        }
    }

}
