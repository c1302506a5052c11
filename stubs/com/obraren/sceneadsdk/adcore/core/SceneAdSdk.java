package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.logout.IBeforeLogoutHint;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

import net.keep.NotificationConfig;

import unnamed.DeviceActivateCallback;
import unnamed.PrejudgeNatureCallback;
import unnamed.ThreadUtils;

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

    /**
     * The attribution the SDK's server would give this device; there is no attribution server here, so it
     * is none (null) unless set.
     */
    public static PrejudgeNatureBean attribution;
    private static boolean needLockerScreen = true;
    private static boolean auditMode;

    /** Answers on the main thread with the attribution. */
    public static void prejudgeNatureChannel(PrejudgeNatureCallback callback) {
        ThreadUtils.runOnMainThread(() -> callback.onResult(attribution));
    }

    /** Activates the device with the channel of its attribution; with none there is nothing to activate. */
    public static void deviceActivate(int type, DeviceActivateCallback callback) {
        PrejudgeNatureBean source = attribution;
        ThreadUtils.runOnMainThread(() -> {
            if (source == null) {
                callback.onResult(null);
                return;
            }
            DeviceActivateBean bean = new DeviceActivateBean();
            bean.activityChannel = source.activityChannel;
            bean.isNatureChannel = source.isNatureChannel;
            callback.onResult(bean);
        });
    }

    private static IBeforeLogoutHint beforeLogoutHint;
    private static boolean logoutRequested;

    public static void setBeforeLogoutHint(IBeforeLogoutHint hint) {
        beforeLogoutHint = hint;
    }

    /** No account server to ask: a logout is known only once it was requested here. */
    public static void checkUserLogout(Activity activity) {
    }

    public static boolean checkUserLogoutOffline() {
        return logoutRequested;
    }

    /**
     * The SDK's logout page: the user asks for the account to be deleted, which runs the app's hook first.
     * There is no account server, so the request is only kept.
     */
    public static void openLogoutPage(Activity activity) {
        if (beforeLogoutHint != null) {
            beforeLogoutHint.run();
        }
        logoutRequested = true;
    }

    public static void setNeedLockerScreen(boolean need) {
        needLockerScreen = need;
    }

    public static boolean isNeedLockerScreen() {
        return needLockerScreen;
    }

    public static void setAuditMode(boolean audit) {
        auditMode = audit;
    }

    /** Behaviour reports go to a server this stand-in doesn't have. */
    public static void triggerBehavior(int type, int subType, String value) {
    }

    /** Preloading has nothing to fetch: no ad ever fills. */
    public static void preLoadAd() {
    }
}
