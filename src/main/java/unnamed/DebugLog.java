/*
 * tag delegates to Logger.withTag; error logs a String.format result at error level under the tag
 * DebugLog.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLog {
    public static Logger.Tagged tag(String tag) {
        return Logger.withTag(tag);
    }

    public static void error(String format, Object... args) {
        Log.e("DebugLog", String.format(format, args));
    }
}
