/*
 * Receives Xiaomi push callbacks. Pass-through messages are parsed into a MessageInfo, processed
 * and shown, then reported as received. Arrived notifications are processed silently and reported
 * as received. Clicks are processed silently, open the "noticeBarUrl" route with pushArriveId
 * appended, and are reported as clicked. Command results store the alias, account, topic,
 * accept-time range and regId in instance fields and log a formatted outcome. A successful
 * register command passes the regId to PushManager with code 3.
 */
package com.obraren.vipgift.push.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorvaria.base.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.obraren.vipgift.push.PushManager;
import com.obraren.vipgift.push.R;
import com.obraren.vipgift.push.data.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.MessageReporter;
import unnamed.MessageParser;

/**
 * <pre>
 *     desc   : 小米推送信息接收
 * </pre>
 */
public class XMPushMessageReceiver extends PushMessageReceiver {

    /**
     * Instance field, unlike the static tags of the other receivers.
     */
    private String logTag = "小米推送";

    /**
     * These fields hold the last values from command results and arrivals, and are read only to
     * build log text.
     */
    private String account;
    private String alias;
    private String topic;
    private String acceptTimeStart;
    private String acceptTimeEnd;
    private String regId;

    @SuppressLint("SimpleDateFormat")
    private static String formatCurrentTime() {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd hh:mm:ss");
        return sdf.format(new Date());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.e(logTag, "收到一条透传消息=" + miPushMessage.toString());
        String message = miPushMessage.getContent();
        PushManager pushManager = PushManager.getInstance(context);
        JSONObject jsonObject = null;
        // Null or empty content ends the callback without processing or reporting.
        if ((message != null) && !TextUtils.isEmpty(message)) {
            try {
                jsonObject = new JSONObject(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                // A parse failure was swallowed above and leaves jsonObject null, so this return
                // ends handling.
                return;
            }
            MessageInfo messageInfo = MessageParser.parse(jsonObject);
            if (messageInfo == null) {
                return;
            }
            Logger.withTag(logTag).d(messageInfo.toString());
            // The message is shown before arrival is reported, the reverse of HuaweiPushReceiver's
            // order.
            pushManager.processMessageAndShow(messageInfo);
            if (messageInfo.getReportFlag() == 1) {
                MessageReporter.reportReceived(messageInfo);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.e(logTag, "onNotificationMessageClicked is called. " + miPushMessage.toString());
        String message = miPushMessage.getContent();
        PushManager pushManager = PushManager.getInstance(context);
        JSONObject jsonObject = null;
        if ((message != null) && !TextUtils.isEmpty(message)) {
            try {
                jsonObject = new JSONObject(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return;
            }
            //这里需要将json字符串转换成MessageInfo对象
            MessageInfo messageInfo = MessageParser.parse(jsonObject);
            if (messageInfo == null) {
                return;
            }
            Logger.withTag(logTag).d(messageInfo.toString());
            // Silent processing runs before the route is opened, and even if the extra fails to
            // parse.
            pushManager.processMessageSilently(messageInfo);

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

            // The click is reported even when the extra fails to parse as JSON.
            if (messageInfo.getReportFlag() == 1) {
                MessageReporter.reportClicked(messageInfo);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.e(logTag, "onNotificationMessageArrived is called. " + miPushMessage.toString());
        // The arrive_notification_message string is formatted with the raw content, only for
        // logging.
        String message = context.getString(R.string.arrive_notification_message, miPushMessage.getContent());
        // A non-empty topic takes precedence; the alias is recorded only when the topic is empty.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }
        Log.e(logTag, formatCurrentTime() + "    " + message);

        String messageInfoStr = miPushMessage.getContent();
        PushManager pushManager = PushManager.getInstance(context);
        JSONObject jsonObject = null;
        if ((messageInfoStr != null) && !TextUtils.isEmpty(messageInfoStr)) {
            try {
                jsonObject = new JSONObject(messageInfoStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return;
            }
            //这里需要将json字符串转换成MessageInfo对象
            MessageInfo messageInfo = MessageParser.parse(jsonObject);
            if (messageInfo == null) {
                return;
            }
            Logger.withTag(logTag).d(messageInfo.toString());
            // Arrivals are processed silently, while pass-through messages are processed and
            // shown.
            pushManager.processMessageSilently(messageInfo);
            if (messageInfo.getReportFlag() == 1) {
                MessageReporter.reportReceived(messageInfo);
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtils.log(logTag + "onCommandResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Missing arguments become null; for arguments ["a"], cmdArg1 is "a" and cmdArg2 is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log = "";
        if ("register".equals(command)) {
            // A result code of 0 is treated as success in every command branch.
            if (miPushCommandMessage.getResultCode() == 0L) {
                regId = cmdArg1;
                log = context.getString(com.obraren.vipgift.push.R.string.register_success);
                LogUtils.log(logTag + "注册成功" + " regid=" + regId);

                // Code 3 goes with the Xiaomi regId; HuaweiPushReceiver uses 2 for its token.
                PushManager.getInstance(context).registerClientId(3, regId);

            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                alias = cmdArg1;
                log = context.getString(R.string.set_alias_success, alias);
            } else {
                log = context.getString(R.string.set_alias_fail, miPushCommandMessage.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // Unsetting also stores the argument in alias, just as setting does.
                alias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, alias);
            } else {
                log = context.getString(R.string.unset_alias_fail, miPushCommandMessage.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                account = cmdArg1;
                log = context.getString(R.string.set_account_success, account);
            } else {
                log = context.getString(R.string.set_account_fail, miPushCommandMessage.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // As with aliases, unsetting stores the argument in account.
                account = cmdArg1;
                log = context.getString(R.string.unset_account_success, account);
            } else {
                log = context.getString(R.string.unset_account_fail, miPushCommandMessage.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                topic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, miPushCommandMessage.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                topic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, miPushCommandMessage.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // Accept-time results carry two arguments, the start and end of the window.
                acceptTimeStart = cmdArg1;
                acceptTimeEnd = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, acceptTimeStart, acceptTimeEnd);
            } else {
                log = context.getString(R.string.set_accept_time_fail, miPushCommandMessage.getReason());
            }
        } else {
            // For any other command only the reason is logged, and no field changes.
            log = miPushCommandMessage.getReason();
        }
        LogUtils.log(logTag + formatCurrentTime() + "    " + log);

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtils.log(logTag + "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log = "";
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                regId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = miPushCommandMessage.getReason();
        }
        LogUtils.log(logTag + log);
    }

}
