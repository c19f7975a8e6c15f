/*
 * Receives push-service broadcasts and branches on the intent action, logging each one together
 * with a dump of all its extras built by printBundle. A custom message goes to
 * processCustomMessage, which posts a custom-layout notification whose tap opens
 * UserMessageListActivity, but only while the login helper's status flag is set. Opening a pushed
 * notification launches the same activity directly and forwards the original extras. No state is
 * kept between broadcasts.
 */
package com.galsanex.main.JPush.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.belrivo.book.PageView.User.UserMessageListActivity;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.galsanex.main.R;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Dispatches on the action string, and every branch logs. Only MESSAGE_RECEIVED and
     * NOTIFICATION_OPENED do more than log. Any exception is caught and logged by the catch below, so the
     * broadcast then ends.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the intent has no extras, bundle is null, and printBundle on the next line
            // throws; the catch at the end then reduces the whole broadcast to one error log.
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the key is absent, so a missing id logs as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                Intent i = new Intent(context, UserMessageListActivity.class);
                // The whole push bundle is forwarded, so UserMessageListActivity reads the same extra
                // keys that arrived here.
                i.putExtras(bundle);
                //当这个类跑在activity外的时候:比如服务，广播
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing, so an absent flag is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, choosing the typed getter by key, because the notification id
        // is an int and the connection flag a boolean; reading those with getString would yield
        // null.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA string adds no line at all and only logs an info
                // message.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // The EXTRA value is parsed as a JSON object and each of its keys becomes its
                    // own line under the outer key. For example, {"a":"1","b":"2"} adds "[a - 1]"
                    // and "[b - 2]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On malformed JSON this key contributes nothing, and the remaining keys are
                    // still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 处理自定义消息：推送未关闭时显示通知
    private void processCustomMessage(Context context, Bundle bundle) {
        // When the status flag is false, the custom message is dropped silently apart from the log
        // already written in onReceive.
        if (LoginUtil.getInstance().getJGstatus()) {
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                String title = bundle.getString("cn.jpush.android.TITLE");
                bundle.getString("cn.jpush.android.EXTRA");
                Notification notification = new Notification();
                notification.icon = R.mipmap.ic_launcher;
                notification.tickerText = "来信息啦";
                notification.when = System.currentTimeMillis();
                // 点击后自动取消通知
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_notifiction);
                remoteViews.setImageViewResource(R.id.imageView1, R.mipmap.ic_launcher);
                // Empty or missing message and title fall back to fixed placeholder texts, so both
                // text views are always filled.
                if (!TextUtils.isEmpty(message)) {
                    remoteViews.setTextViewText(R.id.textView1, message);
                } else {
                    remoteViews.setTextViewText(R.id.textView1, "你有一条消息");

                }
                if (!TextUtils.isEmpty(title)) {
                    remoteViews.setTextViewText(R.id.textView2, title);
                } else {
                    remoteViews.setTextViewText(R.id.textView2, "点击查看详情");
                }
                Intent intent = new Intent(context, UserMessageListActivity.class);
                // 创建一个延迟的PendingIntent
                PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.textView1, pi);
                notification.contentView = remoteViews;
                notification.contentIntent = pi;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 1 makes each new custom message replace the previous notification
                // rather than adding another one.
                notificationManager.notify(1, notification);
        }

    }

}
