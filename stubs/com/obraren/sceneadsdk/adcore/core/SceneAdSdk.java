package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;

import net.keep.NotificationConfig;

/**
 * Stand-in for the in-house ad SDK's entry point (not served, an ad service): it keeps what the app hands
 * it and serves no ads.
 */
public class SceneAdSdk {
    private static Application application;
    private static boolean sdkInit;

    public static void applicationAttach(Application app, NotificationConfig config) {
        application = app;
    }

    /** Set up once the user agreed to the privacy policy. */
    public static void init(Application app) {
        application = app;
        sdkInit = true;
    }

    public static boolean hasSdkInit() {
        return sdkInit;
    }

    public static boolean isDebug() {
        return false;
    }

    public static Application getApplication() {
        return application;
    }

    /** Preloading has nothing to fetch: no ad ever fills. */
    public static void preLoadAd() {
    }
}
