package com.igexin.sdk;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for Getui's message service (a push service, not served): nothing delivers to it here.
 */
public class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
