/*
 * Counts calendar days between two dates by moving each to local midnight and dividing the
 * difference by a day's milliseconds.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 两个日期相隔的天数 (按日历日计算, 同一天为 0)
     */
    public static int daysBetween(Date from, Date to) {
        // E.g. Monday 23:59 to Tuesday 00:01 gives 1; a to before from gives a negative count.
        return (int) ((startOfDay(to) - startOfDay(from)) / (24 * 3600 * 1000L));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
