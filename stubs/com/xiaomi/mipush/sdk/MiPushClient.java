package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi's push client (a push service, not served): there is no push server to register with.
 */
public class MiPushClient {
    /**
     * Does nothing here, unlike Xiaomi, which registers and reports via onReceiveRegisterResult.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
