/*
 * Shows a banner ad in the given container during cleaning. It also passes the result ad to
 * TaskResultAdLoader and turns that loader's callbacks into TaskFlow.Callback calls.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

/**
 * 清理过程中的广告, 和任务完成后的结果广告 (交给 TaskResultAdLoader)
 */
object TaskAdHelper {
    private const val CLEANING_AD_ID = "1528"

    fun showCleaningAd(activity: Activity, container: FrameLayout) {
        // worker is declared before it is assigned so that the listener can refer to it;
        // onAdLoaded only follows load, and by then worker is set.
        var worker: AdWorker? = null
        worker = AdWorker(activity, SceneAdRequest(CLEANING_AD_ID), AdWorkerParams().apply { bannerContainer = container },
            object : EmptyAdListener() {
                override fun onAdLoaded() {
                    worker?.show(activity)
                }
            })
        worker.load()
    }

    fun showTaskComplete(activity: Activity, anchor: View, callback: TaskFlow.Callback, taskKey: String) {
        // onClosed maps to onAdDone alone, while onFinished calls onAdDone and then onFinish, so
        // the flow's end always comes after its ad-done call.
        TaskResultAdLoader.instance.show(activity, anchor, object : TaskResultAd.Callback {
            override fun onClosed() {
                callback.onAdDone()
            }

            override fun onFinished() {
                callback.onAdDone()
                callback.onFinish()
            }

            override fun onShown() {
                callback.onShow()
            }
        }, taskKey)
    }
}
