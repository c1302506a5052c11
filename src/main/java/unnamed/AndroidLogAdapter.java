/*
 * Implements LogAdapter by passing each tag and message unchanged to the matching android.util.Log
 * call, so messages reach the platform logcat.
 */
package unnamed;

import android.util.Log;

/**
 * LogAdapter implementation using android.util.Log
 */
class AndroidLogAdapter implements LogAdapter {


    @Override public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override public void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override public void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * Log.wtf reports a condition that should never happen; on some platform settings it can end
     * the process.
     */
    @Override public void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }
}
