/*
 * Builds analytics events: string arrays are paired into a JSONObject of properties and passed to
 * SensorsDataAPI.sharedInstance().track, and the clean-step, page-show, report and trackEvent
 * helpers all end in that same call.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件, 交给神策统计
 */
public class EventTracker {
    private static final String COMMON_EVENT = "penguin_common_event";

    /**
     * 奇数个参数: 事件名, 然后是键值对; 偶数个参数: 都是键值对, 记在通用事件下
     */
    public static void track(String[] params) {
        // Odd length means the first element is the event name, so {"a","k","v"} tracks event a
        // with k=v; an even length such as {"k","v"}, or an empty array, goes under COMMON_EVENT.
        if (params.length % 2 == 1) {
            track(params[0], java.util.Arrays.copyOfRange(params, 1, params.length));
        } else {
            track(COMMON_EVENT, params);
        }
    }

    public static void track(String event, String... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            // Pairs are read two at a time, so a trailing key with no value is dropped; a
            // JSONException abandons the whole event instead of sending part of it.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            return;
        }
        track(event, properties);
    }

    public static void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    public static void trackEvent(String event, String[] keyValues) {
        track(event, keyValues);
    }

    public static void trackEvent(String event, JSONObject properties) {
        track(event, properties);
    }

    public static void trackKeyValues(String event, String[] keyValues) {
        track(event, keyValues);
    }

    /**
     * 当前功能的打开入口
     */
    public static String getOpenEntrance() {
        return AppPrefs.getString("open_entrance");
    }

    /**
     * 清理流程的一步
     */
    public static void trackCleanStep(int scene, String step, String entrance) {
        track("clean_step", "scene", String.valueOf(scene), "step", step, "open_entrance", entrance);
    }

    /**
     * 页面展示
     */
    public static void report(String page, String sceneForm) {
        trackPageShow(page, sceneForm);
    }

    /**
     * 功能 (scene) 中的一步
     */
    public static void report(int scene, String action, String sceneForm) {
        trackCleanStep(scene, action, sceneForm);
    }

    public static void trackPageShow(String page, String entrance) {
        // Resolves to track(String, String...), so page_show is the event name and the array holds
        // only the key-value pairs.
        track("page_show", new String[]{"page_name", page, "open_entrance", entrance});
    }
}
