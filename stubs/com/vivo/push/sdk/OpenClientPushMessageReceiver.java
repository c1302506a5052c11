package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.push.model.UPSNotificationMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for vivo's push receiver (a push service, not served): a broadcast with a "reg_id" is a
 * registration, any other is a clicked notification whose extras are its parameters.
 */
public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (extras.containsKey("reg_id")) {
            onReceiveRegId(context, extras.getString("reg_id"));
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String key : extras.keySet()) {
            params.put(key, String.valueOf(extras.get(key)));
        }
        onNotificationMessageClicked(context, new UPSNotificationMessage(params));
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
