package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * Stand-in for the ad SDK's error upload (an ad service): there is no server, so errors go to the log.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(int type, String posId, String source, String sourcePosId, String message) {
        LogUtils.loge(AdWorker.TAG, "error " + type + " at " + posId + ": " + message);
    }
}
