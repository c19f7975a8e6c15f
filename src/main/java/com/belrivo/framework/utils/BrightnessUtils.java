/*
 * Reads the system brightness mode and level from Settings.System, and overrides or restores the
 * brightness of a single activity's window through its LayoutParams. The system setting itself is
 * never written.
 */
package com.belrivo.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness (0-255) of the system and of one activity's window.
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness(Context context) {
        try {
            // Any mode other than automatic gives false, and so does a missing setting.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    public static int getScreenBrightness(Context context) {
        // Falls back to 255, full brightness, when the setting is missing.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Sets the brightness of the activity's window only.
     */
    public static void setBrightness(Activity activity, int brightness) {
        // Clamped to 1..255, then scaled to the window's 0..1 range: 0 gives 1/255, 128 about 0.5,
        // and 300 gives 1.0.
        int value = Math.max(1, Math.min(255, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Lets the activity's window follow the system brightness again.
     */
    public static void setDefaultBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // This value means no override, so the window takes the system level again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
