package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for JPush's wake receiver (a push service, not served): hands the wake type of the broadcast on.
 */
public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent.getIntExtra("wake_type", 0));
    }

    public void onWake(int wakeType) {
    }
}
