/*
 * Reads the first clipboard item and tests its text against a fixed map of regular expressions,
 * passing the Matcher to each matching pattern's listener until one returns true. Listeners open a
 * web page, a user space or a shelf folder, or start an invite check that may upload the code and
 * show a dialog. dispatchClipData drives the flow and clears the clipboard only when a listener
 * accepts the text, and dispachClipData runs it after a delay. The pattern map is static and
 * filled once when the class loads.
 */
package com.belrivo.book.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.belrivo.book.banner.UUSDKNativePopInviteDialog;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.user.QueryUserInviteParamResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipDataListenerUtils {

    private static final String TAG = ClipDataListenerUtils.class.getName();

    //^IC([a-zA-Z0-9]{8}):([0-9]*)$
    //【IC([a-zA-Z0-9]{8}):([0-9]*)】
    //[IC([a-zA-Z0-9]{8}):([0-9]*)]
    private static Map<String, ClipDataListener> mListeners = new HashMap<String, ClipDataListener>() {
        {
            // Each code has three forms: the whole text, anchored by ^ and $, or the code in
            // full-width 【】 or square brackets anywhere in the text, because matching uses find().
            // Example: "see [IC1a2B3c4D:42]" gives group 1 "1a2B3c4D" and group 2 "42".
            put("^IC([a-zA-Z0-9]{8}):([0-9]*)$", new InviteClipDataListener());
            put("【IC([a-zA-Z0-9]{8}):([0-9]*)】", new InviteClipDataListener());
            put("\\[IC([a-zA-Z0-9]{8}):([0-9]*)\\]", new InviteClipDataListener());

            //^SD([0-9]*)-([0-9]*)$
            //【SD([0-9]*)-([0-9]*)】
            //[SD([0-9]*)-([0-9]*)]
            put("^SD([0-9]*)-([0-9]*)$", new OpenBookFolderClipDataListener());
            // Both SD groups use *, so 【SD-】 also matches with two empty groups; its listener then
            // throws in Long.valueOf and returns false.
            put("【SD([0-9]*)-([0-9]*)】", new OpenBookFolderClipDataListener());
            put("\\[SD([0-9]*)-([0-9]*)\\]", new OpenBookFolderClipDataListener());

            //【书单([A-Za-z0-9]*)】
            //[书单([A-Za-z0-9]*)]
            put("【书单([A-Za-z0-9]*)】", new OpenBookFolderAliasClipDataListener());
            // The alias is passed on as text, so letters and digits both pass, and an empty 【书单】
            // still matches and is accepted.
            put("\\[书单([A-Za-z0-9]*)\\]", new OpenBookFolderAliasClipDataListener());


            //^U([0-9]*)$
            //【U([0-9]*)】
            //[U([0-9]*)]
            put("^U([0-9]*)$", new OpenUserSpaceClipDataListener());
            // The map key is the pattern text, so registering an identical string again would
            // replace the earlier listener.
            put("【U([0-9]*)】", new OpenUserSpaceClipDataListener());
            put("\\[U([0-9]*)\\]", new OpenUserSpaceClipDataListener());


            //^(http[s]{0,1}:\/\/[\w.]+\/?\S*)
            put("^(http[s]{0,1}:\\/\\/[\\w.]+\\/?\\S*)", new HttpClipDataListener());

        }
    };

    /**
     * The no-argument Handler posts to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread.
     */
    public static void dispachClipData(final RxAppCompatActivity act, int delayMs){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchClipData(act);
            }
        }, delayMs);


    }
    /**
     * 处理Android的Clipdata
     */
    public static void dispatchClipData(RxAppCompatActivity activity) {
        // Any exception, including one from a listener that lets it escape, is caught and logged,
        // so the caller never sees a failure.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            ClipData clipData = clipboard.getPrimaryClip();
            if(clipData == null) {
                Log.e(TAG, "dispatchClipData can not getPrimaryClip");
                return;
            }
            // Only the first clip item is read; if it has no text, getText() returns null,
            // toString() throws, and the catch below logs it.
            ClipData.Item item = clipData.getItemAt(0);
            String text = item.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (dispatchActionData(activity, text)) {
                // Replacing the clip with empty text means the same code is not handled again on a
                // later call; unmatched text stays on the clipboard.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Exception e) {
            Log.e(TAG, "dispatchClipData E=" + e);
        }
    }

    /**
     * Returns true once a listener accepts the text, and false on empty text, no accepting
     * listener, or an exception. HashMap gives no fixed iteration order, so when several patterns
     * match, which listener runs first is not set by this code.
     */
    public static boolean dispatchActionData(RxAppCompatActivity activity, String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return false;
            }
            Pattern regex = null;
            Matcher match = null;
            for (String s : mListeners.keySet()) {
                // Patterns are compiled on each call with CASE_INSENSITIVE, so "u123" or "ic..."
                // match as well as upper case.
                regex = Pattern.compile(s, Pattern.CASE_INSENSITIVE);
                match = regex.matcher(text);
                // find() searches anywhere in the text; ^ and $ still bind to the whole input
                // because MULTILINE is not set.
                if (match.find()) {
                    //交给对应的监听器处理
                    if (mListeners.get(s).dispatch(activity, match, text)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "dispatchClipData E=" + e);
        }
        return false;
    }


    /**
     * Returning true stops the search and lets dispatchClipData clear the clipboard; returning
     * false lets later patterns try.
     */
    public interface ClipDataListener {
        boolean dispatch(RxAppCompatActivity activity, Matcher match, String text);
    }


    public static class HttpClipDataListener implements ClipDataListener
    {

        @Override
        public boolean dispatch(RxAppCompatActivity activity, Matcher match, String text) {
            // groupCount() counts the pattern's capturing groups, not matched text; every
            // registered pattern has enough groups, so this guard only matters for other matchers.
            if (match.groupCount() < 1) {
                return false;
            }
            try {
                String url = match.group(1);
                Log.i(TAG, "[HttpClipDataListener],url=" + url);
                UiKitUtil.startUUBookWebActivity(activity, "", url, null);
            } catch (Exception E) {

            }
            // Returns true even when opening the page threw, so the clipboard is still cleared.
            return true;
        }


    }

    //U([0-9]*)
    public static class OpenUserSpaceClipDataListener implements ClipDataListener
    {

        @Override
        public boolean dispatch(RxAppCompatActivity activity, Matcher match, String text) {
            if (match.groupCount() < 1) {
                return false;
            }
            try {
                String userId = match.group(1);
                Log.i(TAG, "[OpenUserSpaceClipDataListener],userid=" + userId);
                // An empty group, as in plain "U", makes Long.valueOf throw; the catch returns
                // false and the search goes on.
                UiKitUtil.startUserSpaceDetailActivity(activity, Long.valueOf(userId));
            } catch (Exception E) {
                return false;
            }
            return true;
        }


    }

    //书单xxx
    public static class OpenBookFolderAliasClipDataListener implements ClipDataListener
    {

        @Override
        public boolean dispatch(RxAppCompatActivity activity, Matcher match, String text) {
            if (match.groupCount() < 1) {
                return false;
            }
            try {
                String dircode = match.group(1);
                Log.i(TAG, "[OpenBookFolderAliasClipDataListener],dircode=" + dircode);
                UiKitUtil.startShelfFolderActivity(activity, dircode);
            } catch (Exception E) {

            }
            // Returns true even when starting the activity threw.
            return true;
        }


    }

    //SD([0-9]*)-([0-9]*)
    public static class OpenBookFolderClipDataListener implements ClipDataListener
    {

        @Override
        public boolean dispatch(RxAppCompatActivity activity, Matcher match, String text) {
            if (match.groupCount() < 2) {
                return false;
            }
            try {
                String userId = match.group(1);
                String userdirid = match.group(2);
                Log.i(TAG, "[OpenBookFolderClipDataListener],userid=" + userId+",userdirid="+userdirid);
                ShelfFolder shelfFolder = new ShelfFolder();
                // Both ids must parse as longs; an empty or too-long number throws and returns
                // false before any activity starts.
                shelfFolder.setUserId(Long.valueOf(userId));
                shelfFolder.setUserdirid(Long.valueOf(userdirid));

                UiKitUtil.startShelfFolderActivity(activity, shelfFolder);
            } catch (Exception E) {
                return false;
            }
            return true;
        }


    }



    public static class InviteClipDataListener implements ClipDataListener
    {

        @Override
        public boolean dispatch(RxAppCompatActivity activity, Matcher match, String text) {
            if (match.groupCount() < 2) {
                return false;
            }
            String inviteCode = match.group(1);
            String uid = match.group(2);
            Log.i(TAG, "[InviteClipDataListener],inviteCode=" + inviteCode+",uid="+uid);
            queryUserInfoParam(activity, inviteCode, uid);
            return true;
        }

        private void queryUserInfoParam(final RxAppCompatActivity act, final String inviteCode, final String uid)
        {
            // Results are delivered on the scheduler XApi supplies and bound to the activity's
            // lifecycle, so events stop once that lifecycle ends.
            ApiMangerClient.QueryUserInviteParamRequest()
                    .compose(XApi.<DataResponse<QueryUserInviteParamResponse.Body>>getApiTransformer())
                    .compose(XApi.<DataResponse<QueryUserInviteParamResponse.Body>>getScheduler())
                    .compose(act.<DataResponse<QueryUserInviteParamResponse.Body>>bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<QueryUserInviteParamResponse.Body>>() {
                        @Override
                        public void onFailure(NetError e) {
                            Log.e(TAG, "[queryUserInfoParam],error="+e.getCode()+":"+e.getMessage());
                        }

                        @Override
                        public void onNext(DataResponse<QueryUserInviteParamResponse.Body> response) {
                            if (response.body != null) {
                                // Acts only when the account has no used invite code; the upload
                                // and the dialog then start together, without waiting for the
                                // upload's result.
                                if(TextUtils.isEmpty(response.body.inviteParam.getUsedInviteCode()))
                                {
                                    UploadPasteboardInviteCodeRequest(act, inviteCode, uid);
                                    UUSDKNativePopInviteDialog uuskdkNativePopInviteDialog = new UUSDKNativePopInviteDialog(act,inviteCode,uid);
                                    uuskdkNativePopInviteDialog.show(null);
                                }
                            } else {
                                // A missing body is sent to onFailure, which only logs it.
                                this.onFailure(new NetError("", NetError.NoDataError));
                            }
                        }
                    })
            ;
        }

        /**
         * The upload's outcome is not used: onFailure does nothing, and a missing body just calls
         * that empty onFailure.
         */
        private void UploadPasteboardInviteCodeRequest(final RxAppCompatActivity act, final String inviteCode, final String uid)
        {
            ApiMangerClient.UploadPasteboardInviteCodeRequest(inviteCode, uid)
                    .compose(XApi.<DataResponse<Void>>getApiTransformer())
                    .compose(XApi.<DataResponse<Void>>getScheduler())
                    .compose(act.<DataResponse<Void>>bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                        @Override
                        public void onFailure(NetError e) {
                        }

                        @Override
                        public void onNext(DataResponse<Void> response) {
                            if (response.body != null) {
                            } else {
                                this.onFailure(new NetError("", NetError.NoDataError));
                            }
                        }
                    })
            ;
        }
    }




}
