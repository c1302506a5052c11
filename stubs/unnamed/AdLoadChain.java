package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's load chain (an ad service): one link of loaders tried in turn. No ad network is
 * reachable here, so the factory never builds one; the type carries what AdWorker calls.
 */
public abstract class AdLoadChain {
    public abstract int getLoaderCount();

    public abstract AdLoadChain getNext();

    public abstract void release();

    public abstract void start();

    public abstract boolean isReady();

    public abstract AdLoader getLoader();

    public abstract void show(Activity activity, int delaySecond);

    /** Time a link may take, in ms. */
    public abstract long getTimeout();
}
