package com.galsanex.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bookserver.BookServer;

/**
 * The app's host here: Robolectric plays the phone. Started by ./start (not a test of the suite): it starts the
 * stand-in book server, launches the manifest's launcher activity with the real Application, follows the activities
 * and services the app starts, takes the user's steps from a text file (-Dsteps=FILE) and after each one prints the
 * top screen, its texts, toasts and dialogs, and writes a PNG screenshot under target/screens/.
 *
 * Steps, one a line ('#' starts a comment): tap ID-NAME|TEXT, type ID-NAME TEXT, back, wait [MS], background,
 * foreground, clipboard TEXT, broadcast ACTION [KEY=VALUE ...], pageload URL, jscall METHOD [ARG ...],
 * pull ID-NAME up|down (scrolls the lists in it to their end and drags on past it: load more, or refresh),
 * touch X Y, swipe X1 Y1 X2 Y2 (a finger on the top window, in its pixels as in the screenshot),
 * file PATH TEXT|@FILE (puts a file on the device's storage: TEXT, \n breaking lines, or a copy of a FILE of this machine),
 * wifi on|off (the phone joins a WiFi network, its address there 127.0.0.1, or leaves it),
 * am ACTIVITY [KEY=VALUE ...] (opens a screen as `adb shell am start` does).
 * {server} in a step stands for the stand-in server's address (http://127.0.0.1:PORT/), {port} for its port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<String> shownDialogs = new LinkedHashSet<>();
    private int toasts, step;
    private long nextDownload; // the id of the next download the app enqueues
    private Application app;

    /** Whether each step prints the screen and writes a screenshot (the start does; tests keep quiet). */
    public boolean quiet;
    private BookServer server;

    /** The start: the launcher activity, then the steps of the file named by -Dsteps. */
    @Test
    public void run() throws Exception {
        launch();
        try {
            String file = System.getProperty("steps");
            List<String> lines = file == null || file.isEmpty() ? new ArrayList<String>()
                    : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (stack.isEmpty()) {
                    System.out.println("(the app has left: no screen for step '" + line + "')");
                    break;
                }
                try {
                    step(line);
                } catch (Exception e) {
                    System.out.println("step '" + line + "' failed: " + e);
                    report(line);
                }
            }
        } finally {
            stop();
        }
    }

    /** Starts the stand-in book server, points the app at it and opens the launcher activity. */
    public void launch() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        server = BookServer.start(0);
        System.setProperty("book.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The user's finger: windows are in touch mode, where only a field holds the focus (and the keys).
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // The user allows what the app asks for, as at the phone's permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The phone's own download manager is there (the app looks for its package before downloading).
        android.content.pm.PackageInfo downloads = new android.content.pm.PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        push(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        settle(3000);
        report("start");
    }

    /** Does one step as the user would, lets the app answer, then reports the screen. */
    public void step(String line) throws Exception {
        perform(line);
        report(line);
    }

    public void stop() {
        if (server != null) server.stop();
    }

    /** The stand-in book server the app talks to. */
    public BookServer server() {
        return server;
    }

    /** The top screen, or null once the app has left. */
    public Activity screen() {
        return stack.isEmpty() ? null : top().get();
    }

    /** The texts shown, the topmost window first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) texts(root, out);
        return out;
    }

    private void perform(String line) throws Exception {
        line = line.replace("{server}", server.baseUrl()).replace("{port}", String.valueOf(server.port())); // the stand-in server's address
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap": {
                View v = find(arg);
                if (v == null) throw new IllegalArgumentException("no view '" + arg + "' on screen");
                View shown = v;
                while (!v.isClickable() && v.getParent() instanceof View && !hasClickHandler(v)
                        && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
                // Only what a finger reaches: shown on screen (its scrolling parents scroll it there first, as the user
                // would), in the top window (a dialog or popup takes the taps), enabled.
                boolean onTopWindow = inside(shown, windows().get(0));
                if (onTopWindow && shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true)) settle(300);
                String why = shown.getWidth() == 0 || shown.getHeight() == 0 || !visible(shown, true) ? "not on screen"
                        : !onTopWindow ? "under another window" : !v.isEnabled() ? "disabled" : null;
                if (why != null) {
                    System.out.println("(could not tap '" + arg + "': " + why + ")");
                    break;
                }
                if (!v.isClickable() && !hasClickHandler(v) && v.getParent() instanceof android.widget.AdapterView) { // a row of a list: the list's item click
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else {
                    v.performClick();
                }
                settle(1500);
                break;
            }
            case "type": {
                String[] a = arg.split("\\s+", 2);
                View v = find(a[0]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field '" + a[0] + "'");
                if (!inside(v, windows().get(0))) { // a dialog or popup over the field takes the keys
                    System.out.println("(could not type into '" + a[0] + "': under another window)");
                    break;
                }
                ((EditText) v).setText(a.length > 1 ? a[1] : "");
                settle(300);
                break;
            }
            case "back": { // the back key, down then up, to the top window that takes keys (a popup that is not focusable takes none)
                PopupWindow popup = shadowOf(app).getLatestPopupWindow();
                View root = windows().get(0);
                if (popup != null && !popup.isFocusable() && root == popup.getContentView()) root = windows().get(1);
                long t = SystemClock.uptimeMillis();
                root.getRootView().dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.getRootView().dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                settle(1000);
                break;
            }
            case "wait":
                settle(arg.isEmpty() ? 2000 : Long.parseLong(arg));
                break;
            case "touch":   // touch X Y: a tap at a point of the top window, in its pixels (as in the screenshot)
            case "swipe": { // swipe X1 Y1 X2 Y2: a finger drawn from one point to the other
                String[] a = (arg + " " + arg).split("\\s+");
                float x1 = Float.parseFloat(a[0]), y1 = Float.parseFloat(a[1]), x2 = Float.parseFloat(a[2]), y2 = Float.parseFloat(a[3]);
                View root = windows().get(0);
                long t = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
                for (int i = 1; w[0].equals("swipe") && i <= 10; i++) {
                    root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
                }
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
                settle(1500);
                break;
            }
            case "pull": {
                String[] a = arg.split("\\s+");
                View v = find(a[0]);
                if (v == null) throw new IllegalArgumentException("no view '" + a[0] + "' on screen");
                int dir = a.length > 1 && a[1].equals("down") ? -1 : 1;
                scrollToEnd(v, dir);
                long t = SystemClock.uptimeMillis();
                float x = v.getWidth() / 2f, y = v.getHeight() / 2f, dy = -dir * 300 * v.getResources().getDisplayMetrics().density;
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= 10; i++) {
                    v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
                }
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
                settle(1500);
                break;
            }
            case "file": { // file PATH TEXT|@FILE: puts a file on the device's storage: TEXT (\n breaks lines) or a copy of FILE
                String[] a = arg.split("\\s+", 2);
                File f = new File(android.os.Environment.getExternalStorageDirectory(), a[0]);
                f.getParentFile().mkdirs();
                String text = a.length > 1 ? a[1] : "";
                if (text.startsWith("@")) Files.copy(Paths.get(text.substring(1)), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                else Files.write(f.toPath(), text.replace("\\n", "\n").getBytes(StandardCharsets.UTF_8));
                break;
            }
            case "am": { // am ACTIVITY [KEY=VALUE ...]: opens a screen as `adb shell am start` does (for one nothing in the app opens)
                String[] a = arg.split("\\s+");
                Intent intent = new Intent().setClassName(app.getPackageName(), a[0]);
                for (int i = 1; i < a.length; i++) {
                    String[] kv = a[i].split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                push(intent, -1);
                settle(1500);
                break;
            }
            case "wifi": { // wifi on|off: the phone joins a WiFi network, where its address is 127.0.0.1, or leaves it
                boolean on = arg.equals("on");
                shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                        on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
                android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
                if (on) shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
                shadowOf((android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
                app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
                settle(1500);
                break;
            }
            case "background":
                inForeground(false);
                top().pause().stop();
                settle(1000);
                break;
            case "foreground":
                inForeground(true);
                top().restart().start().resume();
                settle(1500);
                break;
            case "clipboard":
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("text", arg));
                break;
            case "broadcast": {
                String[] a = arg.split("\\s+");
                Intent intent = new Intent(a[0]).setPackage(app.getPackageName());
                for (int i = 1; i < a.length; i++) {
                    String[] kv = a[i].split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                app.sendBroadcast(intent);
                // The receivers of the manifest too: the phone makes each one anew for the broadcast.
                for (android.content.pm.ResolveInfo ri : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    ((android.content.BroadcastReceiver) Class.forName(ri.activityInfo.name).newInstance()).onReceive(app, intent);
                }
                settle(1500);
                break;
            }
            case "pageload": {
                WebView web = webView();
                shadowOf(web).pushEntryToHistory(arg);
                if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, arg)) {
                    shadowOf(web).getWebViewClient().onPageStarted(web, arg, null);
                    shadowOf(web).getWebViewClient().onPageFinished(web, arg);
                }
                settle(1500);
                break;
            }
            case "jscall": {
                String[] a = arg.split("\\s+");
                Object bridge = shadowOf(webView()).getJavascriptInterface("UUBookJSBridge");
                for (Method m : bridge.getClass().getMethods()) {
                    if (m.getName().equals(a[0]) && m.getParameterTypes().length == a.length - 1) {
                        m.invoke(bridge, (Object[]) Arrays.copyOfRange(a, 1, a.length));
                        settle(1500);
                        return;
                    }
                }
                throw new IllegalArgumentException("the bridge has no " + a[0] + " with " + (a.length - 1) + " arguments");
            }
            default:
                throw new IllegalArgumentException("unknown step");
        }
    }

    /** Runs the main looper along with real time, so the app's background work and its timers come back. */
    private void settle(long millis) throws Exception {
        for (long t = 0; t <= millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Makes each activity the app started the top screen, returns results on finish() and runs started services. */
    private void follow() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        if (!stack.isEmpty()) {
            ShadowActivity shadow = shadowOf(top().get());
            for (ShadowActivity.IntentForResult s; (s = shadow.getNextStartedActivityForResult()) != null; ) started.add(0, s);
            shadow.clearNextStartedActivities();
        }
        while (!stack.isEmpty() && top().get().isFinishing()) {
            close();
            if (!stack.isEmpty() && started.isEmpty()) top().restart().start().resume();
        }
        for (ShadowActivity.IntentForResult s : started) {
            if (app.getPackageManager().resolveActivity(s.intent, 0) == null) {
                System.out.println("(another app was asked for: " + s.intent + ")");
                continue;
            }
            push(s.intent, s.requestCode);
        }
        // The phone's download manager: fetches each file the app enqueued to its destination, then tells the app.
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (android.app.DownloadManager.Request r; (r = downloads.getRequest(nextDownload)) != null; nextDownload++) {
            org.robolectric.shadows.ShadowDownloadManager.ShadowRequest req = shadowOf(r);
            try (java.io.InputStream in = new java.net.URL(req.getUri().toString()).openStream()) {
                File to = new File(req.getDestination().getPath());
                to.getParentFile().mkdirs();
                Files.copy(in, to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                req.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
                System.out.println("(downloaded " + req.getUri() + " to " + to + ", " + to.length() + " bytes)");
            } catch (Exception e) {
                req.setStatus(android.app.DownloadManager.STATUS_FAILED);
            }
            app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, nextDownload));
        }
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            String name = service.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            Service bound = c == null ? boundService(name) : null;
            if (bound != null) { // the app bound it already: starting it reaches the same one
                bound.onStartCommand(service, 0, services.size());
                continue;
            }
            if (c == null) {
                c = Robolectric.buildService(serviceClass(name), service).create();
                services.put(name, c);
            }
            c.withIntent(service).startCommand(0, services.size());
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            // The launch mode and the intent's flags, as the phone applies them in the app's one task: the instance
            // there already takes the intent (onNewIntent) once those above it finish.
            boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean clearTop = info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            ActivityController<? extends Activity> there = null;
            for (ActivityController<? extends Activity> c : stack) if (there == null && c.get().getClass() == cls && !c.get().isFinishing()) there = c;
            if (there != null && (clearTop || singleTop && there == top())) {
                while (top() != there) close();
                if (!singleTop && info.launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
                    close(); // CLEAR_TOP on a standard activity: that one finishes too and a new one starts
                } else {
                    if (!quiet) System.out.println("(back to " + cls.getName() + " with a new intent)");
                    boolean resumed = there.get().isResumed();
                    if (resumed) there.pause();
                    there.newIntent(intent);
                    if (!there.get().isFinishing()) (resumed ? there : there.restart().start()).resume(); // one that finished there stays down
                    return;
                }
            }
            if (!stack.isEmpty() && top().get().isResumed()) top().pause().stop();
            if (!quiet && !stack.isEmpty()) System.out.println("(opens " + cls.getName() + ")"); // seen even if it closes at once
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.push(c);
            requestCodes.put(c, requestCode);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } catch (RuntimeException e) {
            System.out.println("(the app stopped opening " + intent.getComponent() + ")");
            e.printStackTrace(System.out);
            throw e;
        }
    }

    /** Finishes the top screen: it goes, and its result returns to the one below when that one asked for it. */
    private void close() {
        ActivityController<? extends Activity> done = stack.pop();
        ShadowActivity shadow = shadowOf(done.get());
        Integer code = requestCodes.remove(done);
        done.close();
        if (!stack.isEmpty() && code != null && code >= 0) {
            shadowOf(top().get()).callOnActivityResult(code, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /** The app's process as the phone's activity manager lists it: in the foreground, or left for another app. */
    private void inForeground(boolean front) {
        android.app.ActivityManager.RunningAppProcessInfo p = new android.app.ActivityManager.RunningAppProcessInfo(
                app.getApplicationInfo().processName, android.os.Process.myPid(), null);
        p.importance = front ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(p));
    }

    /** The running instance that binding made of the service named (robolectric.bindRealServices), or null. */
    private static Service boundService(String name) {
        try {
            Object bound = field(org.robolectric.shadow.api.Shadow.extract(
                    org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()), "realBoundServices");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) field(bound, "records")).entrySet()) {
                if (((android.content.ComponentName) e.getKey()).getClassName().equals(name)) return (Service) field(e.getValue(), "service");
            }
        } catch (ReflectiveOperationException e) {
            System.out.println("(bound services not seen: " + e + ")");
        }
        return null;
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.peek();
    }

    /** The windows on screen, the topmost first: shown dialogs and popups, then the top activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && onTop(dialogs.get(i).getContext())) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null && onTop(popup.getContentView().getContext())) {
            roots.add(0, popup.getContentView());
        }
        if (!stack.isEmpty()) roots.add(top().get().getWindow().getDecorView());
        return roots;
    }

    /** Whether a dialog or popup is on the top screen (one of a screen below stays behind it, as on a phone). */
    private boolean onTop(Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || stack.isEmpty() || c == top().get();
    }

    /** The view by id name or text; one inside the visible part of the screen first (not a pager's side page). */
    private View find(String key) {
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (boolean onScreen : new boolean[] {true, false}) {
            for (View root : windows()) {
                View v = id != 0 ? byId(root, id, onScreen) : null;
                if (v != null) return v;
                v = byText(root, key, onScreen);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static boolean visible(View v, boolean onScreen) {
        return !onScreen || v.getGlobalVisibleRect(new Rect());
    }

    private static View byId(View v, int id, boolean onScreen) {
        if (!v.isShown()) return null;
        if (v.getId() == id && visible(v, onScreen)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byId(((ViewGroup) v).getChildAt(i), id, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byText(View v, String text, boolean onScreen) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim()) && visible(v, onScreen)) return v;
        // An empty field shows its hint, which the user reads and taps like a text.
        if (v instanceof TextView && ((TextView) v).length() == 0 && text.equals(String.valueOf(((TextView) v).getHint())) && visible(v, onScreen)) return v;
        if (v.getContentDescription() != null && text.equals(v.getContentDescription().toString()) && visible(v, onScreen)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls v and the views in it as far as they go, down (dir 1) or up (-1). */
    private static void scrollToEnd(View v, int dir) {
        for (int i = 0; i < 50 && v.canScrollVertically(dir); i++) v.scrollBy(0, dir * 10000);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollToEnd(((ViewGroup) v).getChildAt(i), dir);
        }
    }

    private static boolean inside(View v, View root) {
        while (v != root && v.getParent() instanceof View) v = (View) v.getParent();
        return v == root;
    }

    private static boolean hasClickHandler(View v) {
        return shadowOf(v).getOnClickListener() != null;
    }

    private WebView webView() {
        for (View root : windows()) {
            WebView w = firstWebView(root);
            if (w != null) return w;
        }
        throw new IllegalStateException("no web page on screen");
    }

    private static WebView firstWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = firstWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private void report(String what) throws Exception {
        step++;
        if (quiet) { // the screen is drawn all the same, as on a phone (a pager's scroll moves on as it draws)
            if (!stack.isEmpty()) screenshot(windows());
            return;
        }
        System.out.println();
        System.out.println("== step " + step + ": " + what);
        if (stack.isEmpty()) {
            System.out.println("screen: none (the app has left)");
            return;
        }
        Activity a = top().get();
        System.out.println("screen: " + a.getClass().getName());
        List<View> roots = windows();
        for (View root : roots) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            String label = root == a.getWindow().getDecorView() ? "texts" : "window on top";
            System.out.println(label + ": " + texts);
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            String key = Integer.toHexString(System.identityHashCode(d));
            if (d.isShowing() && shownDialogs.add(key)) System.out.println("dialog shown: " + d.getClass().getName());
        }
        int count = ShadowToast.shownToastCount();
        if (count > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = count;
        screenshot(roots);
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (!t.isEmpty()) out.add(t.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void screenshot(List<View> roots) throws Exception {
        View screen = roots.get(roots.size() - 1), onTop = roots.size() > 1 ? roots.get(0) : null;
        if (screen.getWidth() == 0 || screen.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (onTop != null && onTop.getWidth() > 0) {
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((screen.getWidth() - onTop.getWidth()) / 2f, (screen.getHeight() - onTop.getHeight()) / 2f);
            onTop.draw(canvas);
            canvas.restore();
        }
        if (quiet) return;
        File dir = new File(System.getProperty("buildDir", "target"), "screens");
        dir.mkdirs();
        File png = new File(dir, String.format("step-%02d.png", step));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }
}
