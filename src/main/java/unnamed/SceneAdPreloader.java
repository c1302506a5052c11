/*
 * Starts the ad SDK's preload, or reports a failure to the listener when the SDK has not been
 * initialised and the load is not forced.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 设备激活后预加载广告
 */
public class SceneAdPreloader {
    private final IAdListener listener;

    public SceneAdPreloader(Activity activity, IAdListener listener) {
        this.listener = listener;
    }

    /**
     * @param force 广告 SDK 还没初始化时也加载
     */
    public void load(boolean force) {
        if (force || SceneAdSdk.hasSdkInit()) {
            SceneAdSdk.preLoadAd();
        } else if (listener != null) {
            // With a null listener, a skipped load reports nothing.
            listener.onAdFailed("pleases init sdk first");
        }
    }
}
