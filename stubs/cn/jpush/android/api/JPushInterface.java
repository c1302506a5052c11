package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's client (a push service, not served): there is no push server to connect to.
 */
public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing in this stub, unlike JPush, whose init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
