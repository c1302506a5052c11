/*
 * On a vivo notification click, builds a JSON object from the message's params map and parses it
 * into a MessageInfo. It processes the message silently and reports it as opened, regardless of
 * the report flag. Registration ids are received but ignored.
 */
package com.obraren.vipgift.push.receiver;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.obraren.vipgift.push.PushManager;
import com.obraren.vipgift.push.data.MessageInfo;

import org.json.JSONObject;

import unnamed.MessageReporter;
import unnamed.MessageParser;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, final UPSNotificationMessage upsNotificationMessage) {
        // The JSONObject(Map) constructor copies the params entries as top-level keys for
        // MessageParser.
        JSONObject jsonObject = new JSONObject(upsNotificationMessage.getParams());
        MessageInfo messageInfo = MessageParser.parse(jsonObject);
        PushManager.getInstance(context).processMessageSilently(messageInfo);
        MessageReporter.reportOpened(messageInfo);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
    }
}
