package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

/**
 * Stand-in for Getui's push client (a push service, not served): there is no push server to connect to.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing in this stub, unlike Getui, which starts its push service.
     */
    public void initialize(Context context, Class<? extends Service> service) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    }
}
