/*
 * Writes debug-level logs only while ConfigSwitch.isDebug() is true; the one-argument form logs
 * under the tag AppLogger.
 */
package unnamed;

import android.util.Log;

public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void log(String tag, String msg) {
        if (ConfigSwitch.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void log(String msg) {
        log(TAG, msg);
    }
}
