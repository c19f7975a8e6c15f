/*
 * Sets and clears system UI visibility flags on the activity's decor view through addFlags and
 * clearFlags, which keep every bit they are not given. Each hide method adds its layout flags
 * together with the hide flag, while the show methods clear different sets. Which show method
 * follows a hide therefore decides whether the content keeps its full-screen layout.
 */
package com.belrivo.framework.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows and hides the status and navigation bars of the reader. "Stable" keeps the content laid
 * out as if the bars were hidden, so it does not move when they show or hide.
 */
public class SystemBarUtils {

    private static void addFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing into the current value keeps flags set elsewhere, such as a light status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    private static void clearFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
    }

    public static void hideStableStatusBar(Activity activity) {
        // LAYOUT_FULLSCREEN lays the content out under the status bar area; FULLSCREEN hides the
        // bar itself.
        addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showUnStableStatusBar(Activity activity) {
        // Only FULLSCREEN is cleared, so the layout flags stay and the bar returns over the
        // content without the content moving.
        clearFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideStableNavBar(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe show the bar only for a while, instead of clearing the
        // hide flag on the first touch.
        addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showUnStableNavBar(Activity activity) {
        // Unlike showStableNavBar, LAYOUT_HIDE_NAVIGATION stays set, so the content keeps its
        // place beneath where the bar reappears.
        clearFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showStableNavBar(Activity activity) {
        clearFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Draws the content under a transparent status bar.
     */
    public static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The layout flags go through addFlags, so any hide or show state already on the decor
            // view is kept.
            addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
