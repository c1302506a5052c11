package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * Stand-in for the ad SDK's chain factory (an ad service): builds a chain from the loaders of the
 * configured ad sources. No ad network is reachable here, so there is no loader and no chain.
 */
public class AdChainFactory {
    public static AdLoadChain create(String positionKey, boolean manualLoad, Context context, AdWorker worker,
                                     String physicalPosId, PositionConfigBean config, IAdListener listener,
                                     AdWorkerParams params, SceneAdRequest request, long loadTime) {
        return null;
    }
}
