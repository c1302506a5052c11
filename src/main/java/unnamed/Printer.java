/*
 * Contract for the object that formats and emits log output: per-severity message methods, JSON,
 * XML and object output, raw priority logging, and access to the LogSettings that control it.
 */
package unnamed;

public interface Printer {

    void error(String message, Object... args);

    void warn(String message, Object... args);

    void info(String message, Object... args);

    void verbose(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);


    void log(int priority, String tag, String message, Throwable throwable);


    /**
     * Returns a Printer for the given tag and method count; PrettyLogger passes null as the tag
     * when only the count changes.
     */
    Printer withTagAndMethodCount(String tag, int methodCount);

    LogSettings settings();

    LogSettings withTag(String tag);

    void object(Object object);

    void debug(String message, Object... args);

    void exception(Throwable throwable, String message, Object... args);

    void clear();
}
