/*
 * Shows toast messages in two durations, first resolving string resources or formatting text, then
 * sending everything through one method that styles the toast before showing it. The styling sets
 * a drawable background and a centred white message; if that styling throws, the toast is still
 * shown.
 */
package com.belrivo.book.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.galsanex.main.R;

/**
 * <pre>
 *     @desc ： Toast 工具类
 * </pre>
 */
public class ToastUtils {

    /**
     * Resource id and CharSequence is the same type,
     * should use this for int resource id.
     *
     * @param msgId The string resource ID.
     */
    public static void show(Context context, int msgId) {
        // getText keeps any styling in the resource text, unlike getString, which the formatting
        // overloads below need.
        show(context, context.getResources().getText(msgId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int msgId, Object... formatArgs) {
        String value = context.getResources().getString(msgId);
        // Java's String.format throws IllegalFormatException when the arguments do not fit the
        // pattern, and nothing here catches it.
        String format = String.format(value, formatArgs);
        show(context, format, Toast.LENGTH_SHORT);
    }

    /**
     * A call with only a String and no arguments binds to the CharSequence overload, because Java
     * prefers non-varargs matches, so literal percent signs are not formatted in that case.
     */
    public static void show(Context context, String format, Object... formatArgs) {
        String msg = String.format(format, formatArgs);
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Resource id and CharSequence is the same type,
     * should use this for int resource id.
     *
     * @param msgId The string resource ID.
     */
    public static void showLong(Context context, int msgId) {
        show(context, context.getResources().getText(msgId), Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int msgId, Object... formatArgs) {
        String value = context.getResources().getString(msgId);
        String format = String.format(value, formatArgs);
        show(context, format, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, String format, Object... formatArgs) {
        String msg = String.format(format, formatArgs);
        show(context, msg, Toast.LENGTH_LONG);
    }

    /******************************* 样式初始化代码 *********************************/

    private static Toast mToast;

    /**
     * Every other overload ends here; an empty or null message, or a null context, returns without
     * showing anything.
     */
    public static void show(Context context, CharSequence msg, int length) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }

        Toast toast = Toast.makeText(context, msg, length);
        try {
            // Any exception thrown while styling, for example if getView returns null, is caught
            // and the toast is shown with whatever styling was already applied.
            toast.getView().setBackground(context.getResources().getDrawable(R.drawable.toast_view_bg));
            // Looks up the platform's own message TextView id by name, since it is resolved at
            // runtime from the system resources.
            int messageId = Resources.getSystem().getIdentifier("message", "id", "android");
            TextView tv = toast.getView().findViewById(messageId);
            if (tv != null) {
                tv.setTextColor(context.getResources().getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            toast.show();
        }
    }

}
