/*
 * Receives the Huawei push token and pass-through messages. The token is registered with
 * PushManager under code 2, where the Xiaomi receiver uses 3. Message bytes are parsed into a
 * MessageInfo, and arrival is reported when the report flag is 1. The message is then processed
 * and shown.
 */
package com.obraren.vipgift.push.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.obraren.vipgift.push.PushManager;
import com.obraren.vipgift.push.data.MessageInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import unnamed.Logger;
import unnamed.MessageReporter;
import unnamed.MessageParser;

public class HuaweiPushReceiver extends PushReceiver {

    private static final String logTag = "华为推送";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Logger.info(logTag + "Token>>>" + token);
        // Code 2 goes with this receiver's token; XMPushMessageReceiver registers its regId with
        // 3.
        PushManager.getInstance(context).registerClientId(2, token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        Logger.info(logTag + "收到华为推送消息");
        if (msg != null) {
            try {
                // This UTF-8 decoding feeds only the log line.
                String content = new String(msg, "UTF-8");
                Logger.info("---------华为推送----------", content);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            PushManager pushManager = PushManager.getInstance(context);

            // The no-charset constructor uses the platform default charset, which is UTF-8 on
            // Android.
            String message = new String(msg);

            JSONObject jsonObject = null;
            if (!TextUtils.isEmpty(message)) {
                try {
                    jsonObject = new JSONObject(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    // Unparseable or unrecognised payloads end here with false, the same value as
                    // success.
                    return false;
                }
                MessageInfo messageInfo = MessageParser.parse(jsonObject);
                if (messageInfo == null) {
                    return false;
                }
                Logger.withTag(logTag).d(messageInfo.toString());
                // Arrival is reported before the message is shown; the Xiaomi pass-through path
                // reports after showing.
                if (messageInfo.getReportFlag() == 1) {
                    MessageReporter.reportReceived(messageInfo);
                }
                pushManager.processMessageAndShow(messageInfo);
            }
        }

        // Every path returns false.
        return false;
    }


}
