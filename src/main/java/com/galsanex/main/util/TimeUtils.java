/*
 * Formats the current moment with a caller-given SimpleDateFormat pattern, in the default locale
 * and time zone.
 */
package com.galsanex.main.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getCurrentDateTime(String fmt) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fmt);
        Date date = new Date();
        return simpleDateFormat.format(date);
    }
}
