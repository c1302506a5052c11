package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's chain builder (an ad service): the chain that follows a cached ad. Nothing is
 * ever cached here (see AdLoaderCache), so it is never asked.
 */
public class AdChainBuilder {
    public static AdLoadChain build(AdLoadParams params, AdLoader cached) {
        return null;
    }
}
