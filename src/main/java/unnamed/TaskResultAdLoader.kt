/*
 * Loads the ad for a task key on the result page and shows it once it loads, using the anchor as
 * the banner container. Closing or failing both destroy the worker and report onFinished, so the
 * callback learns of the end either way.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

/**
 * 任务完成后在结果页上展示广告位 taskKey 的广告; 广告关闭或没有广告时回调 onFinished
 */
class TaskResultAdLoader private constructor() {

    companion object {
        @JvmStatic
        val instance = TaskResultAdLoader()
    }

    fun show(activity: Activity, anchor: View, callback: TaskResultAd.Callback, taskKey: String) {
        var worker: AdWorker? = null
        // An anchor that is not a ViewGroup gives a null banner container.
        worker = AdWorker(activity, SceneAdRequest(taskKey), AdWorkerParams().apply { bannerContainer = anchor as? ViewGroup },
            object : EmptyAdListener() {
                override fun onAdLoaded() {
                    worker?.show(activity)
                }

                override fun onAdShowed() {
                    callback.onShown()
                }

                override fun onAdClosed() {
                    worker?.destroy()
                    callback.onFinished()
                }

                // A failed load ends the same way as a close, so callers do not need to tell the
                // two apart.
                override fun onAdFailed(msg: String?) {
                    worker?.destroy()
                    callback.onFinished()
                }
            })
        worker.load()
    }
}
