/*
 * Process-wide singleton that keeps one AdWorker per ad position id and starts its loading, all
 * under the instance lock.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 提前加载广告位, 加载过的广告位不再重复加载
 */
public class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();
    private final Map<String, AdWorker> workers = new HashMap<>();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public synchronized void preload(Activity activity, SceneAdRequest request) {
        AdWorker worker = workers.get(request.getPositionId());
        // A live worker for this position blocks a second load; a missing or destroyed one is
        // replaced and the new worker loaded.
        if (worker != null && !worker.isDestroyed()) {
            return;
        }
        worker = new AdWorker(activity, request);
        workers.put(request.getPositionId(), worker);
        worker.load();
    }
}
