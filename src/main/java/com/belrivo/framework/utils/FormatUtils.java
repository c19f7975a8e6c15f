package com.belrivo.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and number formatting for display.
 */
public class FormatUtils {

    public static String getCurrentDateTime(String pattern) {
        return longToString(System.currentTimeMillis(), pattern);
    }

    public static String longToString(long time) {
        return longToString(time, "yyyy-MM-dd");
    }

    public static String longToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static Date stringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * A time in epoch seconds (as text) to "yyyy-MM-dd HH:mm"; text that is no number is given
     * back as it is.
     */
    public static String getFormatIntTimeToString(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        try {
            return longToString(Long.parseLong(time.trim()) * 1000L, "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * A count for display: below 10000 as it is, else in 万 with one decimal, e.g. 25600 gives
     * "2.6万".
     */
    public static String intChange2Str(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.getDefault(), "%.1f万", number / 10000.0);
    }
}
