package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the ad SDK's device helper (an ad service): the device's ANDROID_ID.
 */
public class Machine {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
