package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's statistics upload (an ad service): there is no statistics server, so the
 * records go to the log.
 */
public class StatisticsReporter {
    public static String createSessionId() {
        return UUID.randomUUID().toString();
    }

    public static void reportRequest(AdStatisticsBean bean) {
        LogUtils.logd(AdWorker.TAG, "request " + bean);
    }

    public static void report(AdStatisticsBean bean, long duration) {
        LogUtils.logd(AdWorker.TAG, "show " + bean + " in " + duration + " ms");
    }
}
