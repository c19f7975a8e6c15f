/*
 * Shows a foreground notification as soon as the service is created, then 100 ms after each start
 * request removes it and stops the service. onCreate calls the static startForeground helper,
 * which creates a silent notification channel on Android O and later. onStartCommand posts the
 * delayed teardown: stopForeground, then cancelling NOTIFICATION_ID, then stopSelf. The helper
 * accepts any Service, so other services can post under the same ID 1.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.belrivo.framework.utils.LogUtils;

public class AssistService extends Service {
    private static final String TAG = "AssistService";
    public static final int NOTIFICATION_ID = 1;
    public static boolean isOpenForegroundMode = false;

    @Override
    public void onCreate() {
        LogUtils.d(TAG, "onCreate");
        super.onCreate();
        // onCreate always runs before onStartCommand on a new instance, so the notification is
        // already up when the delayed teardown is scheduled.
        startForeground(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "onStartCommand");
        // onStartCommand runs on the main thread, so this Handler binds to the main looper. The
        // teardown therefore runs on that thread 100 ms later, outside the current onStartCommand
        // call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopForeground();
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancel(NOTIFICATION_ID);
                stopSelf();
            }
        }, 100);
        // START_NOT_STICKY: if the process is killed, the system does not recreate this service on
        // its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();
        stopForeground();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startForeground(Service service) {

        // Android O and later need a channel before a notification can be posted. IMPORTANCE_NONE,
        // with no badge, lights or vibration, keeps it from interrupting the user. The builder
        // below uses the same channel id, which earlier versions ignore.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel mChannel = null;
            String id = "com.uubook.cn";
            CharSequence name = "com.uubook.cn.ChannelOne";
            int importance = NotificationManager.IMPORTANCE_NONE;
            mChannel = new NotificationChannel(id, name, importance);


            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setShowBadge(false);

            mChannel.enableLights(false);
            mChannel.enableVibration(false);


            NotificationManager mNotifyManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "com.uubook.cn");

        String content = "";
        builder.setContentTitle("悠悠追书").setContentText(content)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_MIN);
        }

        Notification notification = builder.build();
        // Whichever Service is passed in posts under NOTIFICATION_ID, so all callers share one
        // notification slot.
        service.startForeground(NOTIFICATION_ID, notification);
    }

    public void stopForeground() {
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
    }

}
