/*
 * Pre-logout hook for the scene ad SDK: run logs a message, disables Xmoss through XmossSdk and
 * turns off the SDK's locker screen.
 */
package com.lorvaria.cleaner.scenead

import com.abcde.something.XmossSdk
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.sceneadsdk.adcore.logout.IBeforeLogoutHint

import unnamed.AppLogger

class BeforeLogoutHint : IBeforeLogoutHint {

    public override fun run() {
        AppLogger.log("用户注销回调")
        XmossSdk.setXmossEnabled(false)
        SceneAdSdk.setNeedLockerScreen(false)
    }
}
