/*
 * Gates a one-time SceneAdSdk.preLoadAd() call: start() does nothing until setEnabled(true), and
 * the started flag stops later start() calls from repeating it.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 启动后延迟执行的 SDK 初始化: 只有打开开关后 start() 才生效, 且只执行一次
 */
public class DeferredInitializer {
    private static boolean enabled;
    private static boolean started;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static synchronized void start() {
        if (!enabled || started) {
            return;
        }
        started = true;
        SceneAdSdk.preLoadAd();
    }
}
