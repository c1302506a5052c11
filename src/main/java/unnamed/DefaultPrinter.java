/*
 * Implements Printer by rebuilding orhanobut logger's setup on every call: library() initializes
 * the library with this printer's tag, its LogSettings values and a bridge to the settings'
 * LogAdapter, then takes a library printer for the one-shot tag and method count.
 * withTagAndMethodCount stores that one-shot pair, which the next log call consumes and resets.
 */
package unnamed;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

/**
 * Printer that hands each call to orhanobut logger's own printer, set up from this printer's tag
 * and settings; the library draws the box, thread and method lines, JSON and XML.
 */
final class DefaultPrinter implements Printer {
    /**
     * Persistent configuration read on every call; clear resets it but leaves the tag as it is.
     */
    private final LogSettings settings = new LogSettings();
    private String tag;
    /** Tag and method count for the next call only, set by withTagAndMethodCount. */
    private String nextTag;
    private int nextMethodCount = -1;

    private com.orhanobut.logger.Printer library() {
        final LogAdapter adapter = settings.getPrinter();
        // With no tag set through withTag, the library's tag PRETTYLOGGER is used.
        Settings librarySettings = Logger.init(tag == null ? "PRETTYLOGGER" : tag)
                .methodCount(settings.getMethodCount())
                .methodOffset(settings.getMethodOffset())
                .logLevel(settings.getLogLevel())
                .logAdapter(new com.orhanobut.logger.LogAdapter() {
                    // Each bridge method forwards to the same-level method of the settings'
                    // adapter, so output goes wherever that adapter writes.
                    @Override public void d(String tag, String message) { adapter.debug(tag, message); }
                    @Override public void e(String tag, String message) { adapter.error(tag, message); }
                    @Override public void w(String tag, String message) { adapter.warn(tag, message); }
                    @Override public void i(String tag, String message) { adapter.info(tag, message); }
                    @Override public void v(String tag, String message) { adapter.verbose(tag, message); }
                    @Override public void wtf(String tag, String message) { adapter.wtf(tag, message); }
                });
        if (!settings.isShowThreadInfo()) {
            librarySettings.hideThreadInfo();
        }
        // A negative one-shot count means none was given: -1 falls back to the settings' count,
        // while 0 is used as is.
        int methodCount = nextMethodCount < 0 ? settings.getMethodCount() : nextMethodCount;
        com.orhanobut.logger.Printer printer = Logger.t(nextTag, methodCount);
        // Clearing after use keeps a one-shot tag or count from reaching a later call.
        nextTag = null;
        nextMethodCount = -1;
        return printer;
    }

    @Override public void error(String message, Object... args) { library().e(message, args); }
    @Override public void warn(String message, Object... args) { library().w(message, args); }
    @Override public void info(String message, Object... args) { library().i(message, args); }
    @Override public void verbose(String message, Object... args) { library().v(message, args); }
    @Override public void wtf(String message, Object... args) { library().wtf(message, args); }
    @Override public void debug(String message, Object... args) { library().d(message, args); }
    @Override public void exception(Throwable throwable, String message, Object... args) { library().e(throwable, message, args); }
    @Override public void object(Object object) { library().d(object); }
    @Override public void json(String json) { library().json(json); }
    @Override public void xml(String xml) { library().xml(xml); }
    @Override public void log(int priority, String tag, String message, Throwable throwable) { library().log(priority, tag, message, throwable); }

    @Override
    public Printer withTagAndMethodCount(String tag, int methodCount) {
        nextTag = tag;
        nextMethodCount = methodCount;
        return this;
    }

    @Override
    public LogSettings settings() {
        return settings;
    }

    @Override
    public LogSettings withTag(String tag) {
        // Sets the persistent tag and returns the settings so the caller can chain further
        // options.
        this.tag = tag;
        return settings;
    }

    @Override
    public void clear() {
        settings.reset();
    }
}
