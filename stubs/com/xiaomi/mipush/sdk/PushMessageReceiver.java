package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

/**
 * Stand-in for Xiaomi's push receiver (a push service, not served): hands what the broadcast carries to the
 * app's callbacks by its "type": a pass-through, clicked or arrived message, or a command result.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The message is built from plain string extras such as "type" and "content", unlike
        // Xiaomi's receiver, which handles what its push service delivers.
        String type = intent.getStringExtra("type");
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"), intent.getStringExtra("topic"), intent.getStringExtra("alias"));
        if ("pass_through".equals(type)) {
            onReceivePassThroughMessage(context, message);
        } else if ("clicked".equals(type)) {
            onNotificationMessageClicked(context, message);
        } else if ("arrived".equals(type)) {
            onNotificationMessageArrived(context, message);
        } else if ("command".equals(type) || "register".equals(type)) {
            String[] arguments = intent.getStringArrayExtra("arguments");
            MiPushCommandMessage command = new MiPushCommandMessage(intent.getStringExtra("command"),
                    arguments == null ? null : Arrays.asList(arguments), intent.getLongExtra("result_code", 0L), intent.getStringExtra("reason"));
            if ("register".equals(type)) {
                onReceiveRegisterResult(context, command);
            } else {
                onCommandResult(context, command);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
