package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger (an ad service): writes to the Android log.
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "sceneadsdk";

    private static String tag(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void logi(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag(tag), msg);
    }

    public static void logd(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void logv(String tag, String msg) {
        Log.v(tag(tag), msg);
    }
}
