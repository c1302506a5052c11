package unnamed;

import android.util.Log;

/**
 * Stand-in for the AMap 3D map SDK's error reporter: the error goes to the log.
 */
public class MapErrorReporter {
    public static void logException(Throwable error, String className, String method) {
        Log.e(className, method, error);
    }
}
