/*
 * Schedules a recurring job aimed at itself. Whenever that job starts or is stopped, it restarts
 * ListenerBookService and RemoteService if either is missing from the running-services list.
 * onStartCommand builds and schedules the job. The system then calls onStartJob or onStopJob, and
 * both go to startJobService, which uses isServiceRunning to decide whether anything must be
 * started.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.belrivo.framework.utils.LogUtils;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JobHandlerService extends JobService {

    private static final String TAG = "JobHandlerService";

    private int kjobId = 1;
    private JobScheduler mJobScheduler;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // kjobId is an instance field, so each onStartCommand on one instance schedules under
            // a fresh id while earlier jobs stay scheduled. A new instance starts again at 1,
            // which replaces any job already held under that id.
            JobInfo.Builder builder = new JobInfo.Builder(kjobId++, new ComponentName(getPackageName(), JobHandlerService.class.getName()));
            // The interval is given in milliseconds.
            builder.setPeriodic(10);
            builder.setRequiresCharging(false);
            builder.setPersisted(true);
            builder.setRequiresDeviceIdle(true);
            // schedule returns JobScheduler.RESULT_SUCCESS (1) or RESULT_FAILURE (0), hence the
            // test for <= 0.
            int scheduler = mJobScheduler.schedule(builder.build());
            if (scheduler <= 0) {
                LogUtils.d(TAG, "工作失败");
            } else {
                LogUtils.d(TAG, "工作成功");
            }
        }

        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {


        LogUtils.d(TAG, "服务启动");
        startJobService();

        // Returning false tells the scheduler the work finished inside this call, so jobFinished
        // is not needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {

        LogUtils.d(TAG, "服务工作失败");
        startJobService();

        // Returning false means the stopped job is not rescheduled.
        return false;
    }

    private void startJobService() {

        LogUtils.d(TAG, "startJobService");
        boolean isListenServiceRunning = isServiceRunning(this, ListenerBookService.class.getName());
        boolean isRemoteServiceRunning = isServiceRunning(this, RemoteService.class.getName());
        // If either service is missing, both are started. Starting a service that is already
        // running only delivers another onStartCommand to it.
        if (!isListenServiceRunning || !isRemoteServiceRunning) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // startForegroundService obliges ListenerBookService to call startForeground soon
                // after it starts.
                startForegroundService(new Intent(this, ListenerBookService.class));
            } else {
                startService(new Intent(this, ListenerBookService.class));
            }

            // RemoteService never calls startForeground, so on O and later it is not started here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(new Intent(this, RemoteService.class));
            }
            LogUtils.d(TAG, "process start");
        }
    }

    /**
     * True when a running service has the class name ServiceName. The context
     * parameter is not read.
     */
    public boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // On Android O and later this lists only the calling app's own services.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);

        boolean isServiceRunning = false;

        for (ActivityManager.RunningServiceInfo serviceInfo : runningService) {
            // Matches the fully qualified class name exactly. The loop keeps going after a match.
            if (serviceInfo.service.getClassName().equals(ServiceName)) {
                isServiceRunning = true;
            }
        }
        return isServiceRunning;
    }

}
