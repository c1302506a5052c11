/*
 * Records a JPush wake-up of the app. It logs the package and the wake type, then marks the wake
 * as handled in JPushWakeState. It maps the numeric type to a text label and stores that label. It
 * then tracks the "jiguang_pullup_sdk" event, noting whether the process was already alive.
 */
package com.obraren.vipgift.push.receiver;

import cn.jpush.android.service.WakedResultReceiver;

import com.lorvaria.base.utils.LogUtils;

import unnamed.AppHolder;
import unnamed.JPushWakeState;
import unnamed.EventTracker;

/**
 * <pre>
 *     desc   : JPush保活广播监听
 * </pre>
 */
public class JPushWakedReceiver extends WakedResultReceiver {

    /**
     * Each type code is a distinct power of two, and onWake matches them by equality, so a value
     * that is a sum such as 3 gets no label.
     */
    private static final int WAKE_TYPE_START_SERVICE = 1;//开始服务
    private static final int WAKE_TYPE_BIND_SERVICE = 2;//绑定服务
    private static final int WAKE_TYPE_PROVIDER = 4;//内容提供者拉活
    private static final int WAKE_TYPE_ACTIVITY = 8;//活动页面拉活
    private static final int WAKE_TYPE_ACCOUNT = 16;//账号拉活

    /**
     * Labels stored in JPushWakeState and sent as the broadcast_state value.
     */
    private static final String wakeLabelStart = "开始服务";
    private static final String wakeLabelBind = "绑定服务";
    private static final String wakeLabelProvider = "内容提供者拉活";
    private static final String wakeLabelActivity = "活动页面拉活";
    private static final String wakeLabelAccount = "账号拉活";

    private static final String logTag = "JPushWakedReceiver";

    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
        LogUtils.log(logTag, "拉起", AppHolder.getInstance().getContext().getApplicationInfo().packageName, "类型：", wakeType);

        // Set before the label is worked out, so the handled flag is stored even for unknown
        // types.
        JPushWakeState.setWakeHandled(true);

        // An unmatched type leaves this empty, and the empty label is both stored and tracked.
        String wakeLabel = "";
        if (wakeType == WAKE_TYPE_START_SERVICE) {//开始服务
            wakeLabel = wakeLabelStart;
        } else if (wakeType == WAKE_TYPE_BIND_SERVICE) {//绑定服务
            wakeLabel = wakeLabelBind;
        } else if (wakeType == WAKE_TYPE_PROVIDER) {//内容提供者拉活
            wakeLabel = wakeLabelProvider;
        } else if (wakeType == WAKE_TYPE_ACTIVITY) {//活动页面拉活
            wakeLabel = wakeLabelActivity;
        } else if (wakeType == WAKE_TYPE_ACCOUNT) {//账号拉活
            wakeLabel = wakeLabelAccount;
        }
        JPushWakeState.setWakeType(wakeLabel);

        //上报数据
        String[] params = new String[] {
                "sdk_state", "保活广播接收",
                "live_state", JPushWakeState.isProcessAlive() ? "进程活着被极光拉起" : "被极光拉活",
                "broadcast_state", wakeLabel
        };
        // The params array alternates keys and values: sdk_state, live_state and broadcast_state,
        // each followed by its value.
        EventTracker.track("jiguang_pullup_sdk", params);
    }
}
