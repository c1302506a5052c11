package com.lorvaria.cleaner;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter keeps the context it was first set up with, while each Robolectric test has an application of its
 * own: routes navigated without a context go to the current test's application after this.
 */
public final class Routing {
    private Routing() {
    }

    public static void useCurrentApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
