package com.abcde.something;

/**
 * Stand-in for the Xmoss external-scene ad SDK (an ad service): it only keeps its switch.
 */
public class XmossSdk {
    private static boolean enabled = true;

    public static void setXmossEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isXmossEnabled() {
        return enabled;
    }
}
