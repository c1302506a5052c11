/*
 * Static facade over a single Printer instance: every logging call is forwarded to the current
 * printer. The priority constants mirror android.util.Log. initDefault and withTag replace that
 * printer with a new DefaultPrinter and return its LogSettings for configuration, so they are
 * meant to run before the logging calls.
 */
package unnamed;

import android.util.Log;

public final class PrettyLogger {

    public static final int DEBUG   = Log.DEBUG;
    public static final int ERROR   = Log.ERROR;
    public static final int INFO    = Log.INFO;
    public static final int WARN    = Log.WARN;
    public static final int VERBOSE = Log.VERBOSE;
    public static final int ASSERT  = Log.ASSERT;


    private static final String DEFAULT_TAG = "PRETTYLOGGER";
    /**
     * Shared by all static methods; replaced by withTag, which drops any settings made on the
     * previous printer.
     */
    private static Printer printer = new DefaultPrinter();


    private PrettyLogger() {
    }


    public static LogSettings initDefault() {
        return withTag(DEFAULT_TAG);
    }

    public static LogSettings withTag(String tag) {
        printer = new DefaultPrinter();
        return printer.withTag(tag);
    }


    public static void debug(String message, Object... args) {
        printer.debug(message, args);
    }

    public static void clear() {
        printer.clear();
    }

    /**
     * Keeps the current settings' method count and changes only the tag.
     */
    public static Printer tagged(String tag) {
        return printer.withTagAndMethodCount(tag, printer.settings().getMethodCount());
    }

    public static Printer withTagAndMethodCount(String tag, int methodCount) {
        return printer.withTagAndMethodCount(tag, methodCount);
    }

    public static Printer withMethodCount(int methodCount) {
        // A null tag is passed, leaving the choice of tag to the printer.
        return printer.withTagAndMethodCount(null, methodCount);
    }

    public static void exception(Throwable throwable, String message, Object... args) {
        printer.exception(throwable, message, args);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    public static void object(Object object) {
        printer.object(object);
    }

    /**
     * Routes through exception with a null throwable.
     */
    public static void logMessage(String message, Object... args) { printer.exception(null, message, args); }

    public static void json(String json) {
        printer.json(json);
    }

    public static void xml(String xml) {
        printer.xml(xml);
    }

    public static void info(String message, Object... args) {
        printer.info(message, args);
    }

    public static void verbose(String message, Object... args) {
        printer.verbose(message, args);
    }

    public static void warn(String message, Object... args) {
        printer.warn(message, args);
    }

    public static void wtf(String message, Object... args) {
        printer.wtf(message, args);
    }
}
