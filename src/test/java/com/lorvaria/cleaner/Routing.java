package com.lorvaria.cleaner;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter keeps the context it was first set up with, and the providers it made with it, while each Robolectric
 * test has an application of its own: after this, routes navigated without a context go to the current test's
 * application and providers are made anew.
 */
public final class Routing {
    private Routing() {
    }

    /**
     * Call before routing in each test. These fields are static, so their values outlive the test
     * that set them.
     */
    public static void useCurrentApplication() throws Exception {
        // The private fields are looked up by name. If the library renames them, this fails with
        // NoSuchFieldException.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // LogisticsCenter holds its own context, so both contexts must be replaced.
        Field logisticsContext = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredField("mContext");
        logisticsContext.setAccessible(true);
        logisticsContext.set(null, RuntimeEnvironment.getApplication());
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((java.util.Map<?, ?>) providers.get(null)).clear();
    }
}
