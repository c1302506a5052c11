/*
 * Lazily created singleton that formats timestamps relative to the current day and parses
 * minute-precision date-time strings. formatRelativeTime resets and reuses shared Calendar objects
 * on every call, so one instance must not be used from several threads at once. destroy releases
 * the shared objects and clears the singleton, so the next getInstance builds a fresh helper.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
    private static DateHelper instance;

    /**
     * These are scratch calendars reset on each formatRelativeTime call; the values set in the
     * constructor are only initial state.
     */
    private Calendar calendar;
    private Calendar nowCalendar;
    private Calendar todayCalendar;

    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat monthDayFormat;
    private SimpleDateFormat minuteFormat;

    private DateHelper() {
        calendar = Calendar.getInstance();
        nowCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();

        long now = System.currentTimeMillis();
        Date date = new Date(now);
        calendar.setTime(date);
        nowCalendar.setTime(date);
        todayCalendar.setTime(date);

        timeFormat = new SimpleDateFormat("");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        monthDayFormat = new SimpleDateFormat("");
        minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    public static DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }

    /**
     * Picks a format by comparing the timestamp with now. The same year and day of year use
     * timeFormat, the same year on another day uses monthDayFormat, and any other year uses
     * dateFormat (yyyy-MM-dd).
     */
    public String formatRelativeTime(long timestamp) {
        long now = System.currentTimeMillis();

        calendar.setTime(new Date(timestamp));
        nowCalendar.setTime(new Date(now));
        todayCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH),
                nowCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long todayMillis = todayCalendar.getTime().getTime();

        // Day-of-year is compared only after the years match, since the same day number recurs
        // every year. So the last evening of the previous year, viewed minutes after midnight,
        // still takes the yyyy-MM-dd branch.
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                return timeFormat.format(calendar.getTime());
            }
            
            return monthDayFormat.format(calendar.getTime());
        } else {
            return dateFormat.format(calendar.getTime());
        }
    }

    public long parseDateTime(String datetime) {
        Date date = null;

        try {
            // Expects text in yyyy-MM-dd HH:mm. On a parse failure the stack trace is printed and
            // the method returns 0 rather than throwing.
            date = minuteFormat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null) {
            return date.getTime();
        } else {
            return 0;
        }
    }

    private void releaseResources() {
        todayCalendar = null;
        nowCalendar = null;
        calendar = null;
        monthDayFormat = null;
        timeFormat = null;
        dateFormat = null;
    }

    /**
     * After destroy, getInstance creates a new helper with new calendars and formats.
     */
    public static void destroy() {
        if (instance != null) {
            instance.releaseResources();
            instance = null;
        }
    }
}
