/*
 * Fluent, mutable settings for the pretty logger: how many stack methods to show, their offset,
 * whether thread info is shown, the log level and the output adapter. Setters return this so calls
 * can be chained.
 */
package unnamed;

import com.orhanobut.logger.LogLevel;

public final class LogSettings {
    private int methodCount = 2;
    private boolean showThreadInfo = true;
    private int methodOffset = 0;
    private LogAdapter printer;
    private LogLevel logLevel = LogLevel.FULL;

    public LogSettings hideThreadInfo() {
        showThreadInfo = false;
        return this;
    }

    public LogSettings setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LogSettings setMethodCount(int methodCount) {
        // Negative counts are clamped to 0, so -3 is stored as 0.
        this.methodCount = methodCount < 0 ? 0 : methodCount;
        return this;
    }

    public LogSettings setMethodOffset(int offset) {
        this.methodOffset = offset;
        return this;
    }

    public LogSettings setPrinter(LogAdapter logAdapter) {
        printer = logAdapter;
        return this;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public LogLevel getLogLevel() { return logLevel; }

    public int getMethodOffset() {
        return methodOffset;
    }

    public LogAdapter getPrinter() {
          // Falls back lazily to AndroidLogAdapter when no adapter was set, and keeps that
          // instance for later calls.
          if (printer == null) printer = new AndroidLogAdapter();

        return printer;
    }

    /**
     * Restores the defaults for count, offset, thread info and level; the printer adapter is left
     * as it is.
     */
    public void reset() {
        methodCount = 2;
        methodOffset = 0;
        showThreadInfo = true;
        logLevel = LogLevel.FULL;
    }
}
