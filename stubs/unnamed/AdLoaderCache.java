package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's pool of filled ads (an ad service). No ad ever fills here, so it holds none.
 */
public class AdLoaderCache {
    private static final AdLoaderCache INSTANCE = new AdLoaderCache();

    public static AdLoaderCache getInstance() {
        return INSTANCE;
    }

    public AdLoader get(String posId) {
        return null;
    }
}
