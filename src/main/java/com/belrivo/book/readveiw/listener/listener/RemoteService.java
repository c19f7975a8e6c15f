/*
 * A service that binds to ListenerBookService when started and, if that binding drops, starts and
 * binds it again, so the listening service is brought back after it goes away. onCreate builds the
 * connection object and the binder. onStartCommand binds with BIND_IMPORTANT and returns
 * START_STICKY, and onDestroy unbinds the same connection.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.belrivo.framework.utils.LogUtils;

/**
 * 远程进程的服务
 * 作用：与本地服务的连接中断时重新启动并绑定本地服务
 */
public class RemoteService extends Service {
    private static final String TAG = "RemoteService";
    private MyRemoteBinder binder;
    private ServiceConnection conn;

    /**
     * The binder handed to clients; its only method returns a fixed name string.
     */
    class MyRemoteBinder extends IListenerSerivce.Stub {
        @Override
        public String getName() throws RemoteException {
            return "远程服务";
        }
    }

    @Override
    public void onCreate() {
        LogUtils.d(TAG, "onCreate");
        super.onCreate();
        init();
    }

    private void init() {
        // The connection is created once and reused, so bindService and unbindService always get
        // the same object.
        if (conn == null) {
            conn = new MyConnection();
        }
        binder = new MyRemoteBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "远程进程启动");
        Intent bindIntent = new Intent();
        bindIntent.setClass(this, ListenerBookService.class);
        bindService(bindIntent, conn, Service.BIND_IMPORTANT);
        // START_STICKY lets the system recreate this service after it is killed. The intent may
        // then be null, which is harmless because it is not read.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        if (conn != null) {
            // conn is set in onCreate, so this unbinds the connection made in onStartCommand or in
            // the reconnect path.
            unbindService(conn);
        }
        super.onDestroy();
    }

    class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogUtils.d(TAG, "与Local建立连接");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.d(TAG, "local连接中断");
            Intent i = new Intent(RemoteService.this, ListenerBookService.class);
            // From Android O on, a service started from the background must be started with
            // startForegroundService, and it then has to call startForeground within the system's
            // time limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(i);
            } else {
                startService(i);
            }
            // Binding again means a later disconnect will fire this callback once more and repeat
            // the restart.
            RemoteService.this.bindService(new Intent(RemoteService.this, ListenerBookService.class), conn,
                    Service.BIND_IMPORTANT);
        }
    }
}
