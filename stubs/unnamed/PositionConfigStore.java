package unnamed;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

/**
 * Stand-in for the ad SDK's local position configs (an ad service): none is kept, so every load asks
 * AdConfigRequester.
 */
public class PositionConfigStore {
    public static PositionConfigBean getConfig(String physicalPosId) {
        return null;
    }
}
