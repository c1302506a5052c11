package unnamed

import com.obraren.sceneadsdk.adcore.core.IAdListener

/**
 * Open so subclasses override only the callbacks they need; every default hands on to the wrapped
 * listener, if any, and otherwise does nothing.
 */
open class EmptyAdListener @JvmOverloads constructor(private val wrapped: IAdListener? = null) : IAdListener {
    override fun onAdFailed(msg: String?) { wrapped?.onAdFailed(msg) }
    override fun onAdLoaded() { wrapped?.onAdLoaded() }
    override fun onAdClosed() { wrapped?.onAdClosed() }
    override fun onAdShowed() { wrapped?.onAdShowed() }
    override fun onAdShowFailed() { wrapped?.onAdShowFailed() }
    override fun onAdClicked() { wrapped?.onAdClicked() }
    override fun onRewardFinish() { wrapped?.onRewardFinish() }
    override fun onVideoFinish() { wrapped?.onVideoFinish() }
    override fun onSkippedVideo() { wrapped?.onSkippedVideo() }
    override fun onStimulateSuccess() { wrapped?.onStimulateSuccess() }
    /** A content ad hands over its content (a fragment holder), on to a wrapped EmptyAdListener. */
    open fun onContentLoaded(response: Any?) { (wrapped as? EmptyAdListener)?.onContentLoaded(response) }
}
