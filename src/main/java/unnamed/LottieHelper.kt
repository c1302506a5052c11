/*
 * Loads a Lottie animation from an assets path and plays it, looping forever when loop is true and
 * once otherwise; a null view does nothing.
 */
package unnamed

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * 播放 assets 中的 Lottie 动画
 */
object LottieHelper {

    @JvmStatic
    fun playAnimation(context: Context?, view: LottieAnimationView?, assetPath: String, loop: Boolean) {
        view ?: return
        view.setAnimation(assetPath)
        view.repeatCount = if (loop) LottieDrawable.INFINITE else 0
        view.playAnimation()
    }
}
