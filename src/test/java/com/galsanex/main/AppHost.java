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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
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
 * foreground, clipboard TEXT, broadcast ACTION [KEY=VALUE ...], pageload URL, jscall METHOD [ARG ...].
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
        // The user allows what the app asks for, as at the phone's permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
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
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap": {
                View v = find(arg);
                if (v == null) throw new IllegalArgumentException("no view '" + arg + "' on screen");
                while (!v.isClickable() && v.getParent() instanceof View && !hasClickHandler(v)) v = (View) v.getParent();
                v.performClick();
                settle(1500);
                break;
            }
            case "type": {
                String[] a = arg.split("\\s+", 2);
                View v = find(a[0]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field '" + a[0] + "'");
                ((EditText) v).setText(a.length > 1 ? a[1] : "");
                settle(300);
                break;
            }
            case "back":
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) d.onBackPressed();
                else top().get().onBackPressed();
                settle(1000);
                break;
            case "wait":
                settle(arg.isEmpty() ? 2000 : Long.parseLong(arg));
                break;
            case "background":
                top().pause().stop();
                settle(1000);
                break;
            case "foreground":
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
            ActivityController<? extends Activity> done = stack.pop();
            ShadowActivity shadow = shadowOf(done.get());
            Integer code = requestCodes.remove(done);
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                if (code != null && code >= 0) {
                    shadowOf(top().get()).callOnActivityResult(code, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (started.isEmpty()) top().restart().start().resume();
            }
        }
        for (ShadowActivity.IntentForResult s : started) {
            if (app.getPackageManager().resolveActivity(s.intent, 0) == null) {
                System.out.println("(another app was asked for: " + s.intent + ")");
                continue;
            }
            push(s.intent, s.requestCode);
        }
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            String name = service.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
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
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                    app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            if (!stack.isEmpty()) top().pause().stop();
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
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) roots.add(0, popup.getContentView());
        if (!stack.isEmpty()) roots.add(top().get().getWindow().getDecorView());
        return roots;
    }

    private View find(String key) {
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : windows()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v != null && v.isShown()) return v;
            v = byText(root, key);
            if (v != null) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v.getContentDescription() != null && text.equals(v.getContentDescription().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
        if (quiet) return;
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
        screenshot(roots.get(roots.size() - 1), roots.size() > 1 ? roots.get(0) : null);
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

    private void screenshot(View screen, View onTop) throws Exception {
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
        File dir = new File(System.getProperty("buildDir", "target"), "screens");
        dir.mkdirs();
        File png = new File(dir, String.format("step-%02d.png", step));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }
}
