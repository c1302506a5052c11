package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's grouped load chain (an ad service): a link whose loaders run in parallel.
 */
public abstract class GroupAdChain extends AdLoadChain {
    public abstract AdLoader getParallelLoader();

    public abstract AdLoader getCurrentLoader();
}
