package unnamed

import com.obraren.sceneadsdk.adcore.core.IAdListener

/**
 * Open so subclasses override only the callbacks they need; every default does nothing.
 */
open class EmptyAdListener : IAdListener {
    override fun onAdFailed(msg: String?) {}
    override fun onAdLoaded() {}
    override fun onAdClosed() {}
    override fun onAdShowed() {}
    override fun onAdShowFailed() {}
    override fun onAdClicked() {}
    override fun onRewardFinish() {}
    override fun onVideoFinish() {}
    override fun onSkippedVideo() {}
    override fun onStimulateSuccess() {}
}
