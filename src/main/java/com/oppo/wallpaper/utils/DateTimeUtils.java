/*
 * Formats the current date with pattern EEEE under Locale.CHINA, giving the full Chinese weekday
 * name in the device's default time zone.
 */
package com.oppo.wallpaper.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * Today's weekday, e.g. 星期六.
     */
    public static String getWeekday() {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());
    }
}
