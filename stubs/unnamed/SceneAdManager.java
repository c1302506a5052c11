package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Stand-in for the ad SDK's scene manager (an ad service): the SDK lock screen follows the config.
 */
public class SceneAdManager {
    private static final SceneAdManager INSTANCE = new SceneAdManager();

    public static SceneAdManager getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * @param protectMillis time after a start during which the lock screen is not shown
     */
    public void updateLockScreen(boolean open, int protectMillis) {
        SceneAdSdk.setNeedLockerScreen(open);
    }
}
