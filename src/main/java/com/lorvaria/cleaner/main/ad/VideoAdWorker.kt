/*
 * Wraps one AdWorker for an ad placement id: load builds and loads a fresh worker, show displays
 * it, and destroy releases it.
 */
package com.lorvaria.cleaner.main.ad

import android.app.Activity
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import unnamed.AdWorker
import unnamed.EmptyAdListener

/**
 * 视频广告: 给定广告位的 AdWorker
 */
class VideoAdWorker(private val activity: Activity?, private val adId: String) {
    private var listener: EmptyAdListener? = null
    private var worker: AdWorker? = null

    fun setAdListener(listener: EmptyAdListener) {
        this.listener = listener
    }

    fun load() {
        // Destroys any earlier worker before replacing it. The listener is handed over only here,
        // so set it before calling load.
        worker?.destroy()
        worker = AdWorker(activity, SceneAdRequest(adId), AdWorkerParams(), listener).apply { load() }
    }

    fun show(activity: Activity) {
        worker?.show(activity)
    }

    fun destroy() {
        worker?.destroy()
        worker = null
    }

    fun getActivity(): Activity = activity!!
}
