/*
 * Wraps the private preferences file app_prefs, reached through the application held in AppHolder.
 * Getters supply fixed defaults and setters write with apply(), which commits asynchronously;
 * other classes in this package share the file through prefs() and the package-private keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的本地设置
 */
public class AppPrefs {
    private static final String PREFS_NAME = "app_prefs";
    static final String KEY_REVIEW = "in_review";
    static final String KEY_NATURE_CHANNEL = "nature_channel";

    /**
     * Context.getSharedPreferences returns the same cached instance for a given name within a
     * process, so calling this on each access does not reread the file.
     */
    public static SharedPreferences prefs() {
        return AppHolder.getInstance().getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean isFirstStart(Context context) {
        return prefs().getBoolean("first_start", true);
    }

    public static void setFirstStart(Context context, boolean firstStart) {
        prefs().edit().putBoolean("first_start", firstStart).apply();
    }

    /**
     * 本次启动是不是安装后的第一次启动 (isFirstStart 在启动页就被清除, 这里按启动次数判断)
     */
    public static boolean isFirstLaunch(Context context) {
        // A launch count of 0 or 1 counts as the first launch; 2 or more does not.
        return LaunchRecorder.getInstance(context).getLaunchCount() <= 1;
    }

    public static void setLastLaunchTime(long time) {
        prefs().edit().putLong("last_launch_time", time).apply();
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean("privacy_agreed", false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean("privacy_agreed", agreed).apply();
    }

    public static boolean isNatureUser(Context context) {
        return prefs().getBoolean(KEY_NATURE_CHANNEL, false);
    }

    /**
     * 审核模式 (服务端下发)
     */
    public static boolean isInReview(Context context) {
        return prefs().getBoolean(KEY_REVIEW, false);
    }

    /**
     * 用户关闭了广告 (审核模式下也不展示广告)
     */
    public static boolean isAdDisabled(Context context) {
        // Review mode also disables ads: with ad_disabled false but in_review true, this returns
        // true.
        return prefs().getBoolean("ad_disabled", false) || isInReview(context);
    }

    public static void saveLastCleanSize(long size) {
        prefs().edit().putLong("last_clean_size", size).apply();
    }

    public static void saveLastBoostTime(long time) {
        prefs().edit().putLong("last_boost_time", time).apply();
    }

    /**
     * 缓存的首页 Tab (JSON)
     */
    public static String getTabCache() {
        // Unlike getString, a missing cache yields null, not an empty string.
        return prefs().getString("tab_cache", null);
    }

    /**
     * 账号已激活
     */
    public static boolean isLoggedIn(Context context) {
        // Activation is derived from the activity channel ChannelPrefs stores: any non-empty value
        // means logged in, the empty default means not.
        return !ChannelPrefs.getActivityChannel().isEmpty();
    }

    public static void setColdStart(Context context, boolean coldStart) {
        prefs().edit().putBoolean("cold_start", coldStart).apply();
    }

    public static void setStartPageVisible(Context context, boolean visible) {
        prefs().edit().putBoolean("start_page_visible", visible).apply();
    }
}
