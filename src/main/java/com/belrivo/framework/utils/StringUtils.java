package com.belrivo.framework.utils;

import android.icu.text.Transliterator;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers: emptiness, counts, dates, and the text conversions of the reader.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isInteger(String str) {
        if (isEmpty(str)) {
            return false;
        }
        try {
            Integer.parseInt(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A count for display: below 10000 as it is, else in units of 万 with the given number of
     * decimals, e.g. (12345, 1) gives "1.2万".
     */
    public static String conversionDS(long num, int decimals) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        String value = String.format(Locale.getDefault(), "%." + decimals + "f", num / 10000.0);
        if (value.contains(".")) {
            while (value.endsWith("0")) {
                value = value.substring(0, value.length() - 1);
            }
            if (value.endsWith(".")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value + "万";
    }

    public static String dateConvert(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * A time relative to now: 刚刚, n分钟前, n小时前, 昨天, else the date in pattern.
     */
    public static String dateConvertSimple(long time, String pattern) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 0) {
            return dateConvert(time, pattern);
        }
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (isYesterday(time)) {
            return "昨天";
        }
        return dateConvert(time, pattern);
    }

    /**
     * A message time: today as HH:mm, yesterday as 昨天 HH:mm, else the date in pattern.
     */
    public static String dateConvertSimpleDetail(long time, String pattern) {
        String hm = dateConvert(time, "HH:mm");
        if (dateConvert(time, "yyyyMMdd").equals(dateConvert(System.currentTimeMillis(), "yyyyMMdd"))) {
            return hm;
        }
        if (isYesterday(time)) {
            return "昨天 " + hm;
        }
        return dateConvert(time, pattern);
    }

    private static boolean isYesterday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return dateConvert(time, "yyyyMMdd").equals(dateConvert(calendar.getTimeInMillis(), "yyyyMMdd"));
    }

    public static String getLocalTime(String pattern) {
        return dateConvert(System.currentTimeMillis(), pattern);
    }

    /**
     * Half-width characters to full-width: a space to U+3000, other ASCII to U+FF01..U+FF5E.
     */
    public static String halfToFull(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    private static Transliterator sHansToHant;

    /**
     * Chinese text for the device's language: converted to traditional characters when the
     * locale is Taiwan, Hong Kong or Macau (or the Hant script), else unchanged.
     */
    public static String convertCC(String input) {
        if (input == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !isTraditionalLocale(Locale.getDefault())) {
            return input;
        }
        if (sHansToHant == null) {
            sHansToHant = Transliterator.getInstance("Hans-Hant");
        }
        return sHansToHant.transliterate(input);
    }

    private static boolean isTraditionalLocale(Locale locale) {
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String country = locale.getCountry();
        return "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }
}
