// A small replacement of the online-notice dialog helper, written from the app's one call: it fetches a notice and shows it.
package mutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OnlineDialog {

    /**
     * Fetches the text at the address in the background; a non-empty answer (HTTP 200) is shown
     * in a dialog over the activity. No answer shows nothing.
     */
    public static void show(final Activity activity, final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = fetch(url);
                if (text == null || text.trim().isEmpty()) return;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) return;
                        new AlertDialog.Builder(activity)
                                .setMessage(text.trim())
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                });
            }
        }, "OnlineDialog").start();
    }

    private static String fetch(String url) {
        try {
            OkHttpClient client = new OkHttpClient();
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                ResponseBody body = response.body();
                return response.code() == 200 && body != null ? body.string() : null;
            } finally {
                response.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
