package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's position config request (an ad service). There is no ad server here: every
 * position answers, on a worker thread, with a config that names the position and lists no ad source.
 */
public class AdConfigRequester {
    private static final AdConfigRequester INSTANCE = new AdConfigRequester();

    public static AdConfigRequester getInstance(Context context) {
        return INSTANCE;
    }

    public void request(String productId, String physicalPosId, AdConfigListener listener) {
        ThreadUtils.runOnWorkerThread(() -> listener.onAdConfigLoaded(
                new PositionConfigBean(physicalPosId, "广告位" + physicalPosId, new ArrayList<>())));
    }
}
