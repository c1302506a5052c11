/*
 * Handles Huawei push SDK events and logs connection state. Only a tap on a notification or on one
 * of its buttons is acted on. That path cancels the shown notification by its id and takes the
 * first element of the JSON array in "pushMsg". MessageParser turns it into a MessageInfo, and the
 * "noticeBarUrl" route from its extra is opened with pushArriveId appended. The click is reported
 * when the report flag is 1, and the message is handed to PushManager's silent processing.
 */
package com.obraren.vipgift.push.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.huawei.hms.support.api.push.PushReceiver;
import com.obraren.vipgift.push.PushManager;
import com.obraren.vipgift.push.data.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.MessageReporter;
import unnamed.MessageParser;

/**
 * 华为通知栏点击监听
 */
public class HuaweiEventPushReceiver extends PushReceiver {

    /**
     * Prefix put in front of every log line this receiver writes.
     */
    private static final String logTag = "华为推送";

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Logger.info(logTag + event.toString());
        // Events other than these two are only logged.
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // 0 is the fallback when the key is absent, so 0 means there is no notification to
            // cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            Logger.debug("华为推送收到通知栏消息点击事件,notifyId:" + notifyId);
            if (notifyId != 0) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String message = extras.getString("pushMsg");
            // "pushMsg" is read as a JSON array whose first element holds the message object.
            JSONArray jsonArray = JSONArray.parseArray(message);
            if ((jsonArray == null) || (jsonArray.get(0) == null)) {
                return;
            }
            Logger.warn("华为推送点击相应的消息:" + jsonArray.get(0).toString());
            String msg = jsonArray.get(0).toString();
            PushManager pushManager = PushManager.getInstance(context);
            JSONObject jsonObject = null;
            if ((msg != null) && !TextUtils.isEmpty(msg)) {
                try {
                    jsonObject = new JSONObject(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    return;
                }
                MessageInfo messageInfo = MessageParser.parse(jsonObject);
                if (messageInfo == null) {
                    return;
                }
                Logger.withTag(logTag).d(messageInfo.toString());

                try {
                    org.json.JSONObject object = new org.json.JSONObject(messageInfo.getExtra());
                    String noticeBarUrl = object.optString("noticeBarUrl");
                    if (noticeBarUrl.contains("?")) {
                        noticeBarUrl = noticeBarUrl + "&pushArriveId=" + messageInfo.getPushArriveId();
                    } else {
                        noticeBarUrl = noticeBarUrl + "?pushArriveId=" + messageInfo.getPushArriveId();
                    }
                    // Without a route nothing is opened beyond the app.
                    if (!TextUtils.isEmpty(object.optString("noticeBarUrl"))) {
                        PushManager.openRoute(noticeBarUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reporting happens only when the flag equals 1; any other value skips it.
                if (messageInfo.getReportFlag() == 1) {
                    MessageReporter.reportClicked(messageInfo);
                }
                // Clicks go to processMessageSilently, while arrivals in HuaweiPushReceiver go to
                // processMessageAndShow.
                pushManager.processMessageSilently(messageInfo);
            }

        }
    }

    @Override
    public void onPushState(Context context, boolean connected) {
        Logger.info("华为推送push state", connected + "");
    }

}
