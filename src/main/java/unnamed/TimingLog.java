/*
 * Times named spans: begin stores the start time, and end removes it and logs the elapsed
 * milliseconds.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录一段流程的耗时
 */
public class TimingLog {
    private static final String TAG = "TimingLog";
    private static final Map<String, Long> BEGINS = new HashMap<>();

    public static synchronized void begin(String name) {
        BEGINS.put(name, System.currentTimeMillis());
    }

    public static synchronized void end(String name) {
        // An end with no matching begin, or a second end, logs nothing; a second begin restarts
        // that name's timer.
        Long begin = BEGINS.remove(name);
        if (begin != null) {
            Log.d(TAG, name + " 耗时 " + (System.currentTimeMillis() - begin) + "ms");
        }
    }
}
