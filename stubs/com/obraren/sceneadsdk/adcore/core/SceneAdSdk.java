package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;

import net.keep.NotificationConfig;

/**
 * Stand-in for the in-house ad SDK's entry point (not served, an ad service): it keeps what the app hands
 * it and serves no ads.
 */
public class SceneAdSdk {
    private static Application application;

    public static void applicationAttach(Application app, NotificationConfig config) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /** Preloading has nothing to fetch: no ad ever fills. */
    public static void preLoadAd() {
    }
}
