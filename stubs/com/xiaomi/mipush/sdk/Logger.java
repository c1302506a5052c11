package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Stand-in for Xiaomi's push logger (a push service, not served).
 */
public class Logger {
    /**
     * The logger is ignored here, unlike Xiaomi, which sends push logs to it.
     */
    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
