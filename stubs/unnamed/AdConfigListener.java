package unnamed;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

/**
 * Stand-in for the ad SDK's config callback (an ad service).
 */
public interface AdConfigListener {
    void onAdConfigLoaded(PositionConfigBean config);

    void onConfigRequestFailed(int code, String msg);
}
