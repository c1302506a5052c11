/*
 * Initializes SceneAdSdk with the application, then registers a new BeforeLogoutHint with it, in
 * that order.
 */
package unnamed

import android.app.Application
import com.lorvaria.cleaner.scenead.BeforeLogoutHint
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk

/**
 * 同意隐私协议后初始化广告 SDK
 */
object AdSdkInitializer {

    fun init(application: Application) {
        SceneAdSdk.init(application)
        SceneAdSdk.setBeforeLogoutHint(BeforeLogoutHint())
    }
}
