/*
 * Debug-only logging: the parts are joined with single spaces under one tag, and nothing is logged
 * while ConfigSwitch.isDebug is false.
 */
package com.lorvaria.base.utils;

import android.util.Log;

import unnamed.ConfigSwitch;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(Object... parts) {
        if (parts.length > 0) {
            // The first part becomes the head through String.valueOf, so log("a", 1, null) writes
            // "a 1 null"; an empty call logs nothing.
            debug(String.valueOf(parts[0]), java.util.Arrays.copyOfRange(parts, 1, parts.length));
        }
    }

    /**
     * 调试日志, 各部分依次拼接
     */
    public static void debug(String first, Object... parts) {
        if (!ConfigSwitch.isDebug()) {
            return;
        }
        StringBuilder builder = new StringBuilder(first);
        for (Object part : parts) {
            builder.append(' ').append(part);
        }
        Log.d(TAG, builder.toString());
    }
}
