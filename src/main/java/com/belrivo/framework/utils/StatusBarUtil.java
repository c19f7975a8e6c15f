/*
 * Changes an activity's status bar from Lollipop on. setColor paints it a solid colour darkened by
 * an alpha, and setStatusBarMode switches to dark icons from API 23. setTransparentForImageView
 * lets the content run under a transparent bar and pushes one chosen view below it. Bar heights
 * come from the platform's own dimension resources, looked up by name, and are 0 where the name
 * isn't found. On older versions the calls return without changing anything.
 */
package com.belrivo.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, icon mode and the transparent status bar over content.
 */
public class StatusBarUtil {

    /**
     * Default darkening for setColor: 112 of 255 keeps about 56% of each colour channel.
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    public static int getStatusBarHeight(Context context) {
        return getAndroidDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getAndroidDimen(context, "navigation_bar_height");
    }

    private static int getAndroidDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * Colours the status bar with color darkened by alpha (0 = the colour itself, 255 = black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The window draws the bar's background itself only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // set and FLAG_TRANSLUCENT_STATUS cleared, which setStatusBarColor needs to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(darken(color, alpha));
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded: with alpha 112, red 200 gives
        // (int)(200 * 0.561 + 0.5) = 112. Color.rgb makes the result opaque, whatever the alpha of
        // color was.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }

    /**
     * @param dark true for dark icons and text on a light status bar
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read and only the light-status-bar bit is changed, so other system
        // UI flags on the decor view stay as they were.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Lays the content out under a transparent status bar; needOffsetView, if given, is moved
     * down by the status bar's height.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN starts the content at the top of the screen, behind the bar;
        // LAYOUT_STABLE keeps the insets as if the bar were shown.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The bar height is added to the existing top margin: a margin of 8 px with a 72 px
            // bar ends at 80 px. A view whose layout params carry no margins is left where it is.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * The same for an activity whose pages are fragments, each placing its own content.
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }
}
