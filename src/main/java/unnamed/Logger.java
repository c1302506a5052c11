/*
 * Wraps android.util.Log: the static methods write under the fixed TAG at info, debug, warn and
 * verbose levels, while withTag returns a Tagged logger whose d and debug both write debug logs
 * under the given tag.
 */
package unnamed;

import android.util.Log;

/**
 * 推送的日志
 */
public class Logger {
    private static final String TAG = "Push";

    public static void info(String... parts) {
        // Joins the parts with spaces, so info("a", "b") logs a b.
        Log.i(TAG, String.join(" ", parts));
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static Tagged withTag(String tag) {
        return new Tagged(tag);
    }

    public static class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void d(String msg) {
            Log.d(tag, msg);
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }
    }
}
